/*
 * Implements file access with okio and java.io.File, and turns failed deletes and renames into
 * IOException. openSink and openAppendingSink retry once after creating missing parent
 * directories, and move relies on delete to clear the target first.
 */
package app.storage.file

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Sink
import okio.Source
import okio.appendingSink
import okio.sink
import okio.source

/**
 * [FileSystem] on the device's own files, through okio.
 */
class FileSystemImpl : FileSystem {

    @Throws(FileNotFoundException::class)
    override fun openSource(file: File): Source = file.source()

    /**
     * A missing parent directory is created before the file is opened.
     */
    @Throws(FileNotFoundException::class)
    override fun openSink(file: File): Sink = try {
        file.sink()
    } catch (e: FileNotFoundException) {
        // If the second attempt also fails, its FileNotFoundException propagates to the caller.
        file.parentFile?.mkdirs()
        file.sink()
    }

    @Throws(IOException::class)
    override fun delete(file: File) {
        // This throws only when the file still exists after delete() returns false, so deleting a
        // missing file succeeds.
        if (!file.delete() && file.exists()) {
            throw IOException("failed to delete $file")
        }
    }

    override fun exists(file: File): Boolean = file.exists()

    /**
     * An existing target is replaced.
     */
    override fun move(source: File, target: File) {
        // If the target cannot be deleted, this throws before the rename is tried.
        delete(target)
        if (!source.renameTo(target)) {
            throw IOException("failed to rename $source to $target")
        }
    }

    override fun mkdirs(file: File) {
        file.mkdirs()
    }

    @Throws(FileNotFoundException::class)
    override fun openAppendingSink(file: File): Sink = try {
        file.appendingSink()
    } catch (e: FileNotFoundException) {
        file.parentFile?.mkdirs()
        file.appendingSink()
    }

    override fun length(file: File): Long = file.length()
}
