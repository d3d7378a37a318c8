/*
 * An immutable ValueWrapper row: the value and enabled flag are set once in the constructor, and
 * isHeader always answers false, so this row never starts a section.
 */
package wrapper;

/**
 * A plain list row (never a header) holding its value.
 */
public final class SimpleValueWrapper<T> implements ValueWrapper<T> {

    private final T value;
    private final boolean enabled;

    public SimpleValueWrapper(T value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
