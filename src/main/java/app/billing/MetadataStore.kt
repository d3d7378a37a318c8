/*
 * Exposes the download state of metadata syncs as an Observable stream.
 */
package app.billing

import download.DownloadState
import io.reactivex.rxjava3.core.Observable

interface MetadataStore {

    fun observeMetadata(): Observable<DownloadState>
}
