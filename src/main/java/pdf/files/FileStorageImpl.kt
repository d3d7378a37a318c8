/*
 * Implements file storage over a UriResolver, which supplies the cache directory, package name,
 * content queries and input streams. Incoming URIs are named through a display-name query and
 * checked for symlinks. They are then copied into the cache directory, from a content stream or
 * from a local file, and a canonical-path check keeps the copy inside that directory. Most
 * failures are printed and become null, false or a returned path rather than a thrown exception.
 */
package pdf.files

import android.net.Uri
import android.provider.OpenableColumns
import app.uri2.UriResolver
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.UUID

internal class FileStorageImpl(private val context: UriResolver) : FileStorage {

    /**
     * The decoded string is used as a plain path, and the absolute file does not resolve . or ..
     * segments, so a name such as "../x" also makes the two files differ and counts as a symlink.
     */
    fun isSymlink(fileUri: Uri, fileName: String): Boolean {
        // A symlink resolves to a canonical file other than its absolute file
        val uri = Uri.decode("$fileUri/$fileName")
        val file = File(uri)
        return file.canonicalFile != file.absoluteFile
    }

    /**
     * Only a SecurityException is caught. The first undeletable entry stops the walk, and the
     * false result is ignored.
     */
    override fun clearCache() {
        try {
            deleteRecursively(context.cacheDirectory)
        } catch (e: SecurityException) {
            println(e)
        }
    }

    /**
     * A path seen as a symlink answers true at once. Otherwise the canonical path only has to
     * contain the package name, ignoring case, anywhere in it.
     */
    override fun isAppStorageUri(fileUri: Uri): Boolean {
        val displayName = getDisplayName(fileUri)
        return if (isSymlink(fileUri, displayName))
            true
        else {
            val uri = Uri.decode("$fileUri/$displayName")
            File(uri).canonicalFile.absolutePath.contains(context.packageName, true)
        }
    }

    /**
     * Returns the copy's absolute path. It returns null for a symlinked source, a name that
     * escapes the cache, a missing local source or a failed copy. An IOException from the symlink
     * check is not caught here.
     */
    override fun copyToAppDir(fileUri: Uri, fileName: String): String? {
        var filePath: String? = null
        if (!isSymlink(fileUri, fileName)) {
            val tempFile = File(context.cacheDirectory, fileName)
            try {
                // A name whose canonical path leaves the cache directory gives null before
                // anything is copied.
                if (!isInsideDirectory(context.cacheDirectory, tempFile)) {
                    return null
                }
                // Content URIs are read through the resolver's stream. Any other scheme, including
                // a null one, takes the local-file branch.
                if (fileUri.scheme.equals("content", true)) {
                    filePath = copyUriToFile(tempFile, fileUri)
                } else {
                    filePath = copyLocalFile(tempFile, fileUri)
                }
            } catch (e: IOException) {
                println(e)
            } catch (e: URISyntaxException) {
                println(e)
            }
        }
        return filePath
    }

    override fun readBytesFromPath(filePath: String): ByteArray? {
        val f: File = File(filePath)
        return readBytes(f)
    }

    /**
     * Reads with one call into an array sized by file.length(). An empty file reads 0 bytes and
     * gives null. A missing file throws FileNotFoundException, which is caught, so it also gives
     * null.
     */
    override fun readBytes(file: File): ByteArray? {
        val size = file.length()

        val bytes = ByteArray(size.toInt())

        try {
            val `is` = FileInputStream(file)
            try {
                val read = `is`.read(bytes)
                if (read <= 0) {
                    return null
                }
            } finally {
                `is`.close()
            }
        } catch (e: IOException) {
            println(e)
            return null
        }

        return bytes
    }

    // Gets real file name or uses new generated one
    override fun getDisplayName(fileUri: Uri): String {
        var fname: String? = null
        // The name is the DISPLAY_NAME of the first row. A null cursor, a missing column, no rows
        // or a null value all fall back to a random UUID followed by the current millis.
        val cursor = context.query2(fileUri)
        if (cursor != null) {
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (idx != -1 && cursor.moveToFirst()) {
                fname = cursor.getString(idx)
            }
            cursor.close()
        }
        if (fname == null) {
            fname = UUID.randomUUID().toString() + System.currentTimeMillis()
        }
        return fname
    }

    /**
     * The string must be a full URL with a protocol. For example, "docs/a.pdf" is malformed and
     * yields null.
     */
    override fun toUrl(relPath: String): URL? {
        var result: URL? = null
        try {
            result = URL(relPath)
        } catch (e: MalformedURLException) {
            println(e)
        }

        return result
    }

    override fun deleteFile(filePath: String?) {
        if (filePath == null) return
        context.deleteFile(filePath)
    }

    // Writes the bytes to Original_file.pdf in the cache directory
    override fun saveOriginalPdf(fileAsBytes: ByteArray): File {
        val realPdf = File(context.cacheDirectory, "Original_file.pdf")
        try {
            // An existing file is overwritten from its start. If the file neither exists nor can
            // be created, nothing is written and the File is still returned.
            if (realPdf.exists() || realPdf.createNewFile()) {
                val fos = FileOutputStream(realPdf)
                try {
                    fos.write(fileAsBytes)
                } finally {
                    fos.close()
                }
            }
        } catch (e: IOException) {
            println(e)
        }
        return realPdf
    }

    /**
     * Both paths are canonical, so .. segments and symlinks are resolved before comparing. The
     * added separator stops a sibling such as "cache2" from matching "cache". A null dir means the
     * working directory.
     */
    @Throws(IOException::class)
    private fun isInsideDirectory(dir: File?, file: File): Boolean {
        val basePath = (dir ?: File("")).canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    /**
     * Works depth-first, deleting children before their directory. The first child that fails
     * returns false and leaves the rest. A null or nonexistent path also gives false.
     */
    private fun deleteRecursively(file: File?): Boolean {
        // indicate failure by default
        var result = false
        if (file != null && file.isDirectory) {
            // list all files on specified path
            val fileList = file.list()
            // for all files iterate and call deleteRecursively appropriately
            if (fileList != null) {
                for (str in fileList) {
                    val f = File(file, str)
                    if (deleteRecursively(f)) {
                        // if deleteRecursively return true file was successfully deleted and continue
                    } else {
                        // if for any reason, deleteRecursively fails to delete file or directory, stop and return false
                        return false
                    }
                }
            }
            // If file was a directory, then it should be empty now
            result = file.delete()
        } else if (file != null && file.isFile) {
            result = file.delete()
        }
        return result
    }

    /**
     * Copies the stream in 1 KB chunks, and the finally block closes it on every path. If an
     * existing destination cannot be deleted, no copy is made and that file's path is returned
     * anyway.
     */
    private fun copyUriToFile(dstFile: File, srcUri: Uri): String {
        val `is` = context.openInputStream2(srcUri)
        try {
            // An existing destination (an earlier document of the same name) is replaced.
            if (!dstFile.exists() || dstFile.delete()) {
                if (`is` != null) {
                    try {
                        val os = FileOutputStream(dstFile)
                        try {
                            val buff = ByteArray(1024)
                            var len: Int = 0
                            while ((`is`.read(buff)).also { len = it } > 0) {
                                os.write(buff, 0, len)
                            }
                        } finally {
                            os.close()
                        }
                    } catch (e: IOException) {
                        println(e)
                        // A partly written destination is removed before the error is rethrown to
                        // copyToAppDir.
                        dstFile.delete()
                        throw e
                    }
                } else {
                    throw IOException("Input stream is null")
                }
            }
        } finally {
            `is`?.close()
        }
        // A null stream or a failed copy throws an IOException instead of returning a path.
        return dstFile.absolutePath
    }

    @Throws(URISyntaxException::class)
    private fun copyLocalFile(dst: File, srcUri: Uri): String? {
        val src = File(URI(srcUri.toString()))
        if (!src.exists()) {
            return null
        }
        if (src.absolutePath != dst.absolutePath) {
            try {
                val `is` = FileInputStream(src)
                try {
                    val os = FileOutputStream(dst)
                    try {
                        val buff = ByteArray(1024)
                        var len: Int = 0
                        while ((`is`.read(buff)).also { len = it } > 0) {
                            os.write(buff, 0, len)
                        }
                    } finally {
                        os.close()
                    }
                } finally {
                    `is`.close()
                }
            } catch (e: IOException) {
                println(e)
                return null
            }
        }
        return dst.absolutePath
    }
}
