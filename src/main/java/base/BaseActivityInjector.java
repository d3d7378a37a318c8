package base;

/** The activity component's injector of {@link BaseActivity} and its subclasses. */
public interface BaseActivityInjector {
    void injectBaseActivity(BaseActivity activity);
}
