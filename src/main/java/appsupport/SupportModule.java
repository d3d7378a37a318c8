package appsupport;

/**
 * One of the modules the application component is built with (BaseApplication); kind tells the merged
 * modules of this class apart.
 */
public final class SupportModule {

    public final int kind;

    public SupportModule(int kind) {
        this.kind = kind;
    }
}
