/*
 * Declares operations for refreshing a view, building ConnectAuthData for a ServerEnvironment,
 * answering per Integration whether a document is sendable or its type editable, and turning an
 * Int id into a ConnectDocumentType.
 */
package document.metadata

import app.connect.model.ConnectAuthData
import app.connect.model.ConnectSession as ConnectDocumentType
import com.torrinex.blue.domain.server.ServerEnvironment
import integration.data.Integration

interface DocumentMetadataContract {

    fun refreshView()

    fun createDocument(environment: ServerEnvironment): ConnectAuthData

    fun isDocumentSendable(integration: Integration): Boolean

    fun isDocumentTypeEditable(integration: Integration): Boolean

    fun setDocumentStatus(documentType: ConnectDocumentType)

    fun toDocumentType(documentTypeId: Int): ConnectDocumentType

}
