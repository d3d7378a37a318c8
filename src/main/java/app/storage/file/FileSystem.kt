package app.storage.file

import fq.a0_2
import fq.y_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

interface FileSystem {
    companion object {
        @JvmField
        val default: FileSystem = FileSystemImpl()
    }

    /**
     * The open methods throw FileNotFoundException when the file cannot be opened.
     */
    @Throws(FileNotFoundException::class)
    fun openSource(file: File): a0_2

    @Throws(FileNotFoundException::class)
    fun openSink(file: File): y_2

    @Throws(IOException::class)
    fun delete(file: File)

    fun exists(file: File): Boolean

    fun move(source: File, target: File)

    fun mkdirs(file: File)

    @Throws(FileNotFoundException::class)
    fun openAppendingSink(file: File): y_2

    fun length(file: File): Long
}
