/*
 * Holds one MetadataDao, exposed as the read-only api property.
 */
package app.network

import storage.MetadataDao

class ApiSessionHolder(val api: MetadataDao)
