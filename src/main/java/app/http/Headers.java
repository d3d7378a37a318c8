/*
 * Stores HTTP headers as a flat array copied from a HeadersBuilder's list, alternating names and
 * values, so pair i has its name at 2*i and its value at 2*i+1; toString prints one name: value
 * line per pair.
 */
package app.http;

import java.util.ArrayList;
import java.util.List;

/** HTTP header: the name-value pairs that comprise the headers field. */
public final class Headers {
    public final String[] namesAndValues;

    public final static class HeadersBuilder {
        public final List<String> namesAndValues = new ArrayList<>(20);
    }

    private Headers(HeadersBuilder builder) {
        this.namesAndValues = builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }

    public String value(int index) {
        // Index 1 reads slot 3; a slot outside the array yields null.
        int valueIndex = index * 2 + 1;
        return valueIndex >= 0 && valueIndex < namesAndValues.length ? namesAndValues[valueIndex] : null;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (int i = 0, size = namesAndValues.length / 2; i < size; i++) {
            int nameIndex = i * 2;
            String name = nameIndex >= 0 && nameIndex < namesAndValues.length ? namesAndValues[nameIndex] : null;
            result.append(name + ": " + value(i) + "\n");
        }
        return result.toString();
    }
}
