package app.di3;

/**
 * Joins the messaging, push service and worker injectors in one type.
 */
public abstract class ViewModelComponentBase implements messaging.MessagingInjector, app.push.FcmServiceInjector,
        worker.WorkerInjector, dagger.hilt.internal.GeneratedComponent {
}
