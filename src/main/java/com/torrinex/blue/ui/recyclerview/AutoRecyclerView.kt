/*
 * RecyclerView that clears its adapter when detached from the window; once attached again, it
 * shows nothing until an adapter is set.
 */
package com.torrinex.blue.ui.recyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class AutoRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs, 0) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter = null
    }
}
