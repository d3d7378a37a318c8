package severa.phases.ui;

import com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseActivity;

/** The activity component is cast to this type to inject the Severa phase picker. */
public interface SeveraPhaseInjector {
    void inject(SeveraPhaseActivity activity);
}
