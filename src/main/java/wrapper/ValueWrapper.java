package wrapper;

/**
 * One row of a section list: a value, and whether it is a section header and enabled.
 */
public interface ValueWrapper<T> {
    T getValue();

    boolean isHeader();

    boolean isEnabled();
}
