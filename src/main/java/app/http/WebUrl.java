package app.http;

import bytes.Utf8Buffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A uniform resource locator (URL) made of a scheme, a host, a port and path segments.
 * When the port is not explicit, the scheme's default port is used: {@code http}
 * defaults to 80 and {@code https} defaults to 443.
 */
public final class WebUrl {
    public final String url;
    public final String host;

    public final int port;
    public final List<String> pathSegments;

    WebUrl(UrlBuilder builder) {
        // Return values are discarded.
        percentDecode("", 0, 0, false);
        percentDecode("", 0, 0, false);
        this.host = builder.host;
        // An explicit port wins; -1 means unset and falls back to the scheme default, which is
        // itself -1 for schemes other than http and https.
        this.port = builder.port != -1 ? builder.port : defaultPort(builder.scheme);
        this.pathSegments = decodeList(builder.pathSegments,false);
        this.url = builder.toString();
    }

    public static final class UrlBuilder{
        public String scheme;
        public String host;
        public int port = -1;
        public final List<String> pathSegments = new ArrayList<>();
        {pathSegments.add("");}

        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append(scheme);
            result.append("://");
            // Only an IPv6 literal contains a colon here; brackets keep its colons from being read
            // as the port separator.
            if (host.indexOf(':') != -1) {
                // Host is an IPv6 address.
                result.append('[');
                result.append(host);
                result.append(']');
            } else {
                result.append(host);
            }

            int effectivePort = port != -1 ? port : defaultPort(scheme);
            if (effectivePort != defaultPort(scheme)) {
                result.append(':');
                result.append(effectivePort);
            }

            for (int i = 0; i < pathSegments.size(); i++) {
                result.append('/');
                result.append(pathSegments.get(i));
            }
            return result.toString();
        }
    }

    public static int defaultPort(String scheme) {
        if (scheme.equals("http")) {
            return 80;
        } else if (scheme.equals("https")) {
            return 443;
        } else {
            return -1;
        }
    }

    /**
     * Decodes percent escapes in {@code encoded} between {@code pos} and {@code limit};
     * a '+' becomes a space when {@code plusIsSpace} is set.
     */
    public static String percentDecode(String encoded, int pos, int limit, boolean plusIsSpace) {
        // If the range holds no escape, the plain substring is returned without building a buffer.
        for (int i = pos; i < limit; i++) {
            char c = encoded.charAt(i);
            if (c == '%' || (c == '+' && plusIsSpace)) {
                Utf8Buffer out = new Utf8Buffer();
                out.writeUtf8(encoded, pos, i);
                percentDecode(out, encoded, i, limit, plusIsSpace);
                return out.readUtf8();
            }
        }
        return encoded.substring(pos, limit);
    }

    private static void percentDecode(Utf8Buffer out, String encoded, int pos, int limit, boolean plusIsSpace) {
        int codePoint;
        // Steps by code point so surrogate pairs are copied whole.
        for (int i = pos; i < limit; i += Character.charCount(codePoint)) {
            codePoint = encoded.codePointAt(i);
            // A '%' needs two characters before limit that are both hex digits; otherwise it falls
            // through and is copied unchanged.
            if (codePoint == '%' && i + 2 < limit) {
                int d1 = hexDigit(encoded.charAt(i + 1));
                int d2 = hexDigit(encoded.charAt(i + 2));
                if (d1 != -1 && d2 != -1) {
                    // Each escape yields one raw byte, as %2F gives 2 * 16 + 15 = 47; consecutive
                    // escapes combine into one character when the buffer is read as UTF-8.
                    out.writeByte((d1 << 4) + d2);
                    i += 2;
                    continue;
                }
            } else if (codePoint == '+' && plusIsSpace) {
                out.writeByte(' ');
                continue;
            }
            out.writeUtf8CodePoint(codePoint);
        }
    }

    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }

    public final List<String> decodeList(List<String> elements, boolean plusIsSpace) {
        List<String> result = new ArrayList<>(elements.size());
        for (String element : elements) {
            result.add(element != null ? percentDecode(element, 0, element.length(), plusIsSpace) : null);
        }
        // The result cannot be modified, and null elements stay null.
        return Collections.unmodifiableList(result);
    }

    /**
     * Returns true if {@code o} is a WebUrl with the same URL string.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof WebUrl && ((WebUrl) o).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    /**
     * Returns the URL as a string.
     */
    @Override
    public String toString() {
        return url;
    }
}
