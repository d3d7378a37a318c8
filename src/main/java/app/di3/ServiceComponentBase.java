package app.di3;

/**
 * Joins the service injector with the Hilt service component interfaces.
 */
public abstract class ServiceComponentBase
        implements service.ServiceInjector,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        hilt.GeneratedComponent {
}
