/*
 * Formats with an explicit locale, using only the first argCount arguments. It then checks the
 * formatted result is not null, using the given expression label.
 */
package app.summary;

import java.util.Arrays;
import java.util.Locale;

import checks.Preconditions;

public final class StringFormatter {
    public static String formatLocalized(Object[] args, int argCount, Locale locale, String format, String expression) {
        // Arrays.copyOf trims extra arguments or pads with nulls. For example, three args with
        // argCount 2 drop the third one.
        String result = String.format(locale, format, Arrays.copyOf(args, argCount));
        Preconditions.checkNotNullExpressionValue(result, expression);

        return result;
    }
}
