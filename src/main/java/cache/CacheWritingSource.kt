package cache

import fq.a0_2
import fq.b0_2
import fq.f_2
import fq.h_2
import fq.i_2
import sp.c_2

import java.io.IOException
import java.util.concurrent.TimeUnit

internal class CacheWritingSource internal constructor(
    private val source: i_2,
    private val editor: CacheEditor,
    private val cacheBuffer: h_2
) : a0_2 {
    /**
     * Ensures the abort or the buffer close happens at most once, whichever end comes first.
     */
    private var closed: Boolean = false

    override fun close() {
        // Closing early aborts the edit only while it is still open and the 100 ms check fails.
        // The source is closed either way.
        if (!closed && !c_2.h(this, 100, TimeUnit.MILLISECONDS)) {
            closed = true
            editor.abort()
        }

        source.close()
    }

    override fun g(): b0_2 {
        return source.g()
    }

    override fun p(sink: f_2, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = source.p(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                editor.abort()
            }
            throw e
        }

        // End of stream closes the cache buffer instead of aborting the edit.
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                cacheBuffer.close()
            }
            return -1
        }

        // Copy the bytes just read, at the end of sink, into the cache buffer.
        sink.y(cacheBuffer.f(), sink.n - bytesRead, bytesRead)
        cacheBuffer.O()
        return bytesRead
    }
}
