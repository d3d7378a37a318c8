package app.di3;

/**
 * Joins the push service, quick-settings tile and sync job injectors in one type.
 */
public abstract class ViewModelComponentBase implements service.ServiceInjector, app.push.FcmServiceInjector,
        sync.SyncJobInjector, dagger.hilt.internal.GeneratedComponent {
}
