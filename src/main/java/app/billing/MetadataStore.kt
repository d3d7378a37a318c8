package app.billing

import download.DownloadState
import xn.m_2

/**
 * Exposes the download state observed from the sync repository.
 */
interface MetadataStore {

    fun observeMetadata(): m_2<DownloadState>
}
