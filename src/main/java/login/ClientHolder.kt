/*
 * Holds one DocumentMetadataContract as a read-only property, with no other behavior.
 */
package login

import document.metadata.DocumentMetadataContract

class ClientHolder(val client: DocumentMetadataContract)
