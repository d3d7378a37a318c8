/*
 * Looks up the document type for the IntegrationDataManager's current selectedId through the
 * DocumentMetadataContract, reading the id anew on each call.
 */
package login

import document.metadata.DocumentMetadataContract
import integration.data.IntegrationDataManager

class SessionProvider(private val client: DocumentMetadataContract,
											private val session: IntegrationDataManager) {

	fun createSession() = client.toDocumentType(session.selectedId)
}
