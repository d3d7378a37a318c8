package app.upload.view

import app.update.UpdateEvent

interface UploadListView {

    /**
     * Receives one UpdateEvent per call; getItems exposes the events to observers.
     */
    fun showItem(event: UpdateEvent)

    fun getItems(): xn.m_2<UpdateEvent>

}
