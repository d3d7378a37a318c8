package onboarding;

import com.torrinex.blue.login.tutorial.LoginTutorialActivity;

/**
 * The activity component from generatedComponent() is cast to this to inject the tutorial screen.
 */
public interface LoginTutorialInjector {
    void inject(LoginTutorialActivity activity);
}
