package app.document

/**
 * Sealed, so a `when` over DocumentState must cover every subclass; adding a state breaks each
 * exhaustive `when` until it handles the new case.
 */
sealed class DocumentState {
    /**
     * Document for Details Entity is not available
     */
    object DocumentEmpty : DocumentState()

    /**
     * Document for Details Entity is in ready state
     */
    object DocumentReady : DocumentState()

    /**
     * Document for Details Entity is pending
     */
    object DocumentPending : DocumentState()

    /**
     * Document for Details Entity failed to send
     */
    data class DocumentSendFailed(val errorCode: Int) : DocumentState()

    /**
     * Document for Details Entity failed to update.
     */
    data class DocumentUpdateFailed(val errorMessage: Int) : DocumentState()

    /**
     * Document for Details Entity failed to delete.
     */
    data class DocumentDeleteFailed(val errorMessage: Int) : DocumentState()
}
