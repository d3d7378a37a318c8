/*
 * Holds a frame buffer with its offset, limit, capacity and a format flag, as ImageData. The
 * constructor checks the flag and the buffer before storing them.
 */
package data.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

import image.ImageData;

public class ByteBufferHolder implements ImageData {
    public volatile ByteBuffer buffer;
    public final int offset;
    public final int limit;
    public final int capacity;
    public final int flags;

    public ByteBufferHolder(ByteBuffer buffer, int offset, int limit, int capacity, int flags) {
        // Only YV12 (842094169) and NV21 (17) are accepted.
        boolean valid = true;
        if (flags != 842094169) {
            if (flags == 17) {
                flags = 17;
            } else {
                valid = false;
            }
        }
        // Any other flag, e.g. 35, makes checkArgument throw IllegalArgumentException before the
        // buffer is even checked for null.
        com.google.android.gms.common.internal.Preconditions.checkArgument(valid);
        Objects.requireNonNull(buffer, "null reference");
        // The buffer is rewound after storing, so its position is 0 and its mark is gone.
        this.buffer = buffer;
        ((Buffer) buffer).rewind();
        this.offset = offset;
        this.limit = limit;
        this.capacity = capacity;
        this.flags = flags;
    }
}
