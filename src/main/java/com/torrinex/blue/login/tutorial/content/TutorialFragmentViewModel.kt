/*
 * Holds which tutorial page is shown, and three parallel resource arrays that give that page's
 * title, text and image. The page index comes from saved state, and position is the index into all
 * three arrays.
 */
package com.torrinex.blue.login.tutorial.content

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import adapter.holder.DisposableViewModel
import androidx.lifecycle.SavedStateHandle
import com.torrinex.blue.expense.R
import schedulers.SchedulerProvider

class TutorialFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    handle: SavedStateHandle
) : DisposableViewModel(schedulerProvider) {

    /**
     * Falls back to 0, the first page, when the extra is absent. No range check is made, so an
     * index outside 0..2 makes an array lookup throw.
     */
    val screenPosition: Int = handle["EXTRA_TUTORIAL_SCREEN_POSITION"] ?: 0

    /** Index of the page in the three resource arrays. */
    val position: Int
        get() = screenPosition

    companion object {
        /**
         * The three arrays share one page order, so entry i of each array belongs to the same
         * page.
         */
        @StringRes
        val titleResIds = intArrayOf(
            R.string.torrinex_blue_login_tutorial_page_1_title,
            R.string.torrinex_blue_login_tutorial_page_2_title,
            R.string.torrinex_blue_login_tutorial_page_3_title
        )

        @StringRes
        val textResIds = intArrayOf(
            R.string.torrinex_blue_login_tutorial_page_1_text,
            R.string.torrinex_blue_login_tutorial_page_2_text,
            R.string.torrinex_blue_login_tutorial_page_3_text
        )

        @DrawableRes
        val imageResIds = intArrayOf(
            R.drawable.blue_login_tutorial_step1,
            R.drawable.blue_login_tutorial_step2,
            R.drawable.blue_login_tutorial_step3
        )
    }

}
