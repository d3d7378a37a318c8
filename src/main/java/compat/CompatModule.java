package compat;

/**
 * One of the modules the application component is built with (BaseApplication); kind tells the merged
 * modules of this class apart.
 */
public final class CompatModule {

    public final int kind;

    public CompatModule(int kind) {
        this.kind = kind;
    }
}
