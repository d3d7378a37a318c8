/*
 * Wraps a BufferedSource as an okio Source so that the bytes read through it are also written to a
 * cache sink, under a CacheEditor. The closed flag is shared by close and reading, and each path
 * sets it before acting, so the editor is aborted, or the cache sink closed, at most once.
 */
package cache

import sp.c_2

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout

internal class CacheWritingSource internal constructor(
    private val source: BufferedSource,
    private val editor: CacheEditor,
    private val cacheBuffer: BufferedSink
) : Source {
    private var closed: Boolean = false

    override fun close() {
        if (!closed && !c_2.h(this, 100, TimeUnit.MILLISECONDS)) {
            closed = true
            editor.abort()
        }

        source.close()
    }

    override fun g(): Timeout {
        return source.g()
    }

    override fun p(sink: Buffer, byteCount: Long): Long {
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

        // -1 marks the end of the stream: only then is the cache sink closed instead of the editor
        // aborted.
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
