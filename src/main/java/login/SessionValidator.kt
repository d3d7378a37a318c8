/*
 * LoginCondition that is valid when the DocumentMetadataContract reports the manager's currently
 * selected item as editable, checked again on every call.
 */
package login

import document.metadata.DocumentMetadataContract
import integration.data.IntegrationDataManager

class SessionValidator(private val client: DocumentMetadataContract,
											 private val session: IntegrationDataManager) : LoginCondition {

	override fun isValid() = client.isDocumentTypeEditable(session.selectedItem)
}
