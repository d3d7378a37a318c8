package app.http.headers

import app.http.HeaderList
import app.io.LineSource
import java.io.EOFException

class HeaderReader(private val source: LineSource) {
    // remaining budget for header lines, 256 KiB in total
    private var headerLimit = 262144L

    @Throws(EOFException::class)
    fun readHeaders(): HeaderList {
        val result = HeaderList.Builder()
        // parse the result headers until the first blank line
        var line: String
        // Stops at the first empty line; it costs nothing from the budget.
        while ((readLine().also { line = it }).isNotEmpty()) {
            result.addLine(line)
        }
        return result.build()
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.readLineStrict(headerLimit)
        // Never reset, so the budget spans all readHeaders calls; two 100-char lines leave 261944.
        headerLimit -= line.length.toLong()
        return line
    }

}
