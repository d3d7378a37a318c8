/*
 * Exposes its MetadataDao publicly; MetadataBuilder counts documents by type through it.
 */
package delivery

import storage.MetadataDao

class CounterHolder(val api: MetadataDao)
