package app.uri;

import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

/**
 * Image source backed either by a URI or by a resource id.
 */
public final class ImageSource {

    /**
     * Create an instance from a URI string. A string without a scheme is treated as a file path.
     */
    public static ImageSource fromString(String uri) {
        Objects.requireNonNull(uri, "Uri must not be null");
        String uriToParse = uri;
        if (!uri.contains("://")) {
            if (uri.startsWith("/")) {
                uri = uri.substring(1);
            }
            uriToParse = "file:///" + uri;
        }
        return new ImageSource(Uri.parse(uriToParse));
    }

    public final Uri uri;
    public final Integer resourceId;

    public boolean ready;

    public ImageSource(Uri uri) {
        String uriString = uri.toString();
        if (uriString.startsWith("file:///") && !new File(uriString.substring(7)).exists()) {
            try {
                uri = Uri.parse(URLDecoder.decode(uriString, "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
                // Fall back to the encoded URI.
            }
        }
        // Exactly one of uri and resourceId is set, and ready starts true in both constructors.
        this.uri = uri;
        this.resourceId = null;
        this.ready = true;
    }

    public ImageSource(int resource) {
        this.uri = null;
        this.resourceId = resource;
        this.ready = true;
    }
}
