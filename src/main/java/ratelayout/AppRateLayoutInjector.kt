package ratelayout

import com.torrinex.blue.ui.custom.rate.AppRateLayout

/** Implemented by the view component: injects the rate card's members (its EventSink). */
interface AppRateLayoutInjector {
    fun injectAppRateLayout(layout: AppRateLayout)
}
