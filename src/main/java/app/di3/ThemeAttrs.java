/*
 * Constant int arrays, one per named group, kept in a fixed order.
 */
package app.di3;

public final class ThemeAttrs {
    public static final int[] pickerAttrs = {2130968696};
    public static final int[] buttonAttrs = {2130969026};
    public static final int[] rangeAttrs = {2130968981, 2130968982};
    /**
     * Seven entries. Callers that read by position depend on this order.
     */
    public static final int[] indicatorAttrs = {
            2130968986,
            2130968987,
            2130968988,
            2130968989,
            2130968990,
            2130968991,
            2130968992
    };
    public static final int[] dividerAttrs = {2130969125, 2130969380};
}
