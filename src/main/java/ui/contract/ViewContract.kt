/*
 * Contract for a view that binds a LoadableDocument, exposes its root View, and receives start,
 * pause, resume, stop, mode, orientation and touch-listener calls.
 */
package ui.contract

import android.view.View
import app.document.load.LoadableDocument
import app.gesture.TouchHandler

interface ViewContract {

    fun bind(document: LoadableDocument)

    val rootView: View

    fun setOrientation(orientation: Int)

    fun clear()
    fun reset()

    fun start()
    fun pause()
    fun resume()
    fun stop()

    fun refresh()

    fun setListener(listener: TouchHandler)

    fun setMode(mode: Int)

    fun hide()
}
