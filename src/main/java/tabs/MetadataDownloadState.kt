package tabs

sealed class MetadataDownloadState {
    object MetadataDownloadStarted: MetadataDownloadState()
    object MetadataDownloadComplete: MetadataDownloadState()
    /**
     * Progress carries only a loading flag; failure carries the integer error code.
     */
    data class MetadataDownloadProgressChange(val isLoading: Boolean): MetadataDownloadState()
    data class MetadataDownloadFail(val errorCode: Int): MetadataDownloadState()

    companion object {
        /** Posted by the screen's camera button, as the list-state observer names it. */
        @JvmField
        val OpenCamera: MetadataDownloadState = MetadataDownloadStarted
    }
}
