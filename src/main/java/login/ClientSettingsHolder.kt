/*
 * Pairs a DocumentMetadataContract with a ServerRepository as two read-only properties.
 */
package login

import document.metadata.DocumentMetadataContract
import server2.ServerRepository

class ClientSettingsHolder(val client: DocumentMetadataContract, val settings: ServerRepository)
