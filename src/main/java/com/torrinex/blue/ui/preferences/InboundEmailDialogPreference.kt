/*
 * A plain DialogPreference. JvmOverloads generates the one- to four-argument constructors, with
 * androidx's dialogPreferenceStyle as the default style attribute.
 */
package com.torrinex.blue.ui.preferences

import android.content.Context
import android.util.AttributeSet

import androidx.preference.DialogPreference

import androidx.preference.R

class InboundEmailDialogPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.dialogPreferenceStyle,
    defStyleRes: Int = defStyleAttr
) : DialogPreference(context, attrs, defStyleAttr, defStyleRes)
