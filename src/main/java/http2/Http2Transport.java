/*
 * Closeable HTTP/2 transport contract with an empty nested Handler interface.
 */
package http2;

import java.io.Closeable;

public interface Http2Transport extends Closeable {
    interface Handler {}

}
