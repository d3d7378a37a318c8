package ratelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torrinex.blue.ui.custom.rate.AppRateLayout
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of [AppRateLayout]: the card's members are injected while it is constructed, before
 * the subclass builds its views.
 */
abstract class BaseRateLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    GeneratedComponentManager<Any> {

    private var componentManager: ViewComponentManager? = null

    init {
        if (!isInEditMode) {
            (generatedComponent() as AppRateLayoutInjector).injectAppRateLayout(this as AppRateLayout)
        }
    }

    override fun generatedComponent(): Any {
        val manager = componentManager ?: ViewComponentManager(this, false).also { componentManager = it }
        return manager.generatedComponent()
    }
}
