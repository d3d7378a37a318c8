package ui.sections

import wrapper.ValueWrapper

/**
 * Wraps a constant string; always reports a header and never enabled.
 */
class FixedStringValue internal constructor(private val value: String) : ValueWrapper<String> {
    override fun getValue(): String {
        return value
    }

    override fun isHeader(): Boolean {
        return true
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
