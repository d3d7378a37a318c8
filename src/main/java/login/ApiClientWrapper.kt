/*
 * Wraps one DocumentMetadataContract in a read-only property, adding no behavior.
 */
package login

import document.metadata.DocumentMetadataContract

class ApiClientWrapper(val client: DocumentMetadataContract)
