/*
 * Contract for writing HTTP/2 frames. It covers the preface, headers and data, settings and their
 * acknowledgement, ping, window updates, stream resets and goaway, plus flush and close.
 */
package http2;

import buffer.DataBuffer;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface Http2Writer extends Closeable {


    void connectionPreface() throws IOException;

    void headers(boolean outFinished,
                 boolean inFinished,
                 int streamId,
                 int associatedStreamId,
                 List<Header> headerBlock) throws IOException;

    /**
     * In HTTP/2, stream id 0 addresses the whole connection rather than one stream.
     */
    void windowUpdate(int streamId, long windowSizeIncrement);

    void data(boolean outFinished, int streamId, DataBuffer source, int byteCount) throws IOException;

    /**
     * Largest payload a single data frame may carry.
     */
    int maxDataLength();

    void ackSettings(Settings2 peerSettings) throws IOException;


    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData);

    void flush() throws IOException;

    /**
     * With reply true the frame acknowledges a peer's ping, and the two ints form its 8-byte
     * payload.
     */
    void ping(boolean reply, int payload1, int payload2) throws IOException;

    void settings(Settings2 okHttpSettings) throws IOException;
}
