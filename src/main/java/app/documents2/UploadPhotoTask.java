/*
 * Deferred local save of a photo upload: the constructor captures the repository, invoice
 * metadata, raw image bytes, user name and company id. run() has the repository's mapper build an
 * upload entity from them and inserts it into localStore.
 */
package app.documents2;

import invoice.InvoiceData;

import io.reactivex.rxjava3.functions.Action;

public final class UploadPhotoTask implements Action {
    public final DocumentRepositoryImpl repository;
    public final InvoiceData metadata;
    public final byte[] imageData;
    public final String userName;
    public final String companyId;

    public UploadPhotoTask(DocumentRepositoryImpl repository, InvoiceData metadata, byte[] imageData, String userName, String companyId) {
        this.repository = repository;
        this.metadata = metadata;
        this.imageData = imageData;
        this.userName = userName;
        this.companyId = companyId;
    }

    @Override
    public final void run() {
        DocumentRepositoryImpl repository = this.repository;
        InvoiceData metadata = this.metadata;
        byte[] imageData = this.imageData;
        String userName = this.userName;
        String companyId = this.companyId;
        // The entity is built before insert, so a failure in toUploadEntity means nothing is
        // inserted.
        repository.localStore.insert(repository.mapper.toUploadEntity(metadata, imageData, userName, companyId));
    }
}
