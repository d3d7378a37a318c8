/*
 * Abstracts file operations over okio sources and sinks so callers can swap implementations; the
 * companion's default is one shared FileSystemImpl instance.
 */
package app.storage.file

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Sink
import okio.Source

interface FileSystem {
    companion object {
        @JvmField
        val default: FileSystem = FileSystemImpl()
    }

    @Throws(FileNotFoundException::class)
    fun openSource(file: File): Source

    @Throws(FileNotFoundException::class)
    fun openSink(file: File): Sink

    @Throws(IOException::class)
    fun delete(file: File)

    fun exists(file: File): Boolean

    fun move(source: File, target: File)

    fun mkdirs(file: File)

    @Throws(FileNotFoundException::class)
    fun openAppendingSink(file: File): Sink

    fun length(file: File): Long
}
