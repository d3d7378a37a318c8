package core;

/**
 * One of the modules the application component is built with (BaseApplication); kind tells the merged
 * modules of this class apart.
 */
public final class CoreModule {

    public final int kind;

    public CoreModule(int kind) {
        this.kind = kind;
    }
}
