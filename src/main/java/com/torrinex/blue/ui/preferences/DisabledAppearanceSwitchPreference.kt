/*
 * Adds a disabled flag on top of isEnabled. Every bind walks the whole item view tree and enables
 * the views only when the preference is enabled and disabled is false, while onClick ignores taps
 * as long as disabled is set.
 */
package com.torrinex.blue.ui.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.preference.SwitchPreference
import androidx.preference.PreferenceViewHolder


/**
 * A SwitchPreference that, while [disabled] is set, shows all of its views as disabled
 * and ignores clicks.
 */
class DisabledAppearanceSwitchPreference : SwitchPreference {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * A plain field with no custom setter, so changing it has no visible effect until the item is
     * bound again.
     */
    var disabled = false

    /**
     * Depth-first: sets the view itself, then recurses into every child of a ViewGroup, so nested
     * views such as the switch widget get the same state.
     */
    private fun setEnabledRecursive(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            var index = 0
            val count = view.childCount
            while (index < count) {
                setEnabledRecursive(view.getChildAt(index), enabled)
                index++
            }
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // disabled is the master flag
        val enabled = isEnabled && !disabled
        // Example: isEnabled true and disabled true give false, so every view in the item looks
        // disabled.
        setEnabledRecursive(holder.itemView, enabled)
    }

    override fun onClick() {
        if (disabled) return
        // Flips isChecked directly rather than through super.onClick, so TwoStatePreference's
        // change-listener check is not run.
        isChecked = !isChecked
    }

}
