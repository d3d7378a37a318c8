/*
 * Something that may carry an InvoiceData: hasMetadata tells whether it does, getMetadata returns
 * it.
 */
package metadata;

import invoice.InvoiceData;

public interface MetadataHolder {
    boolean hasMetadata();
    InvoiceData getMetadata();
}
