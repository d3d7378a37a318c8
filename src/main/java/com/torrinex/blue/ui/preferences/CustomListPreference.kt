/*
 * A ListPreference whose setValue compares the old and new values with TextUtils.equals, which
 * handles null. It calls notifyChanged only when they differ, so setting the same value again does
 * not refresh the bound view.
 */
package com.torrinex.blue.ui.preferences

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.preference.ListPreference

/**
 * Custom list preference that notifies a change whenever its value actually changes.
 */
class CustomListPreference : ListPreference {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) :
            super(context, attrs, defStyle, defStyleRes)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context) :
            super(context)

    override fun setValue(value: String) {
        // Must be read before super.setValue overwrites it; read afterwards, it would always equal
        // the new value.
        val oldValue: String? = this.value
        super.setValue(value)
        if (!TextUtils.equals(value, oldValue)) {
            notifyChanged()
        }
    }
}
