/*
 * Static null, equality and state checks, most of which hand on to kotlin.jvm.internal.Intrinsics
 * under several names, plus an instance that holds only a fixed int kind.
 */
package checks;

/**
 * The null and initialisation checks that the app's Kotlin-compiled Java code makes (the checks of
 * kotlin.jvm.internal.Intrinsics, to which they hand on), and one of the modules the application component is
 * built with (BaseApplication).
 */
public final class Preconditions {

    public final int kind;

    public Preconditions(int kind) {
        this.kind = kind;
    }

    /**
     * Null equals only null; otherwise the first object's equals decides, so areEqual(null, null)
     * is true and areEqual("a", null) is false.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Alias of checkNotNullParameter: both names make the same Intrinsics call, so a null value
     * fails the same way under either.
     */
    public static void checkParameterIsNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Alias of checkNotNullExpressionValue, making the same Intrinsics call.
     */
    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /**
     * The message is built by the caller even when the condition holds; only a false condition
     * throws.
     */
    public static void checkState(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * This and the next method are aliases of throwUninitializedPropertyAccessException, making
     * the same Intrinsics call.
     */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
