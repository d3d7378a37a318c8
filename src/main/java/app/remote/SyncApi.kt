/*
 * Contract for the sync layer: pending UiState items arrive as an Observable, and upload takes one
 * item. Counts, attachments and notes go through blocking calls, and the item source comes as a
 * Single.
 */
package app.remote

import customdata2.CustomData
import customdata2.UiState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single


interface SyncApi {
    fun getPendingItems(): Observable<UiState>

    fun upload(item: UiState)

    fun countItems(parentId: Int, type: String, cf: String): Long

    fun saveAttachment(itemId: Int, modified: Long, cf: String, hash: String)

    fun saveNote(categoryId: Int, cf: String, status: String)

    fun getItemsSource(): Single<CustomData>
}
