package runtime;

/**
 * One of the modules the application component is built with (BaseApplication); kind tells the merged
 * modules of this class apart.
 */
public final class RuntimeModule {

    public final int kind;

    public RuntimeModule(int kind) {
        this.kind = kind;
    }
}
