package ui.sections

import wrapper.ValueWrapper

/**
 * Wraps a constant string; always reports loading and never enabled.
 */
class FixedStringValue internal constructor(private val value: String) : ValueWrapper<String> {
    override fun getValue(): String {
        return value
    }

    override fun isLoading(): Boolean {
        return true
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
