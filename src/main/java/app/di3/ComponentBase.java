package app.di3;

/**
 * BaseApplication casts its component to AppInjector, which is listed here.
 */
public abstract class ComponentBase implements AppInjector, dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2, hilt.GeneratedComponent {
}
