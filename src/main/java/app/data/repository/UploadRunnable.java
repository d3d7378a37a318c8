/*
 * Defers a store call that takes two arguments, with the owner, a string and a payload captured at
 * construction. Kind 0 creates an auth request from an email and a company id. Kind 1 sets a
 * photo's url in the sync manager. Kind 2 maps a content type and document bytes to a request and
 * uploads it through the converter.
 */
package app.data.repository;

import app.documents2.DocumentRepositoryImpl;
import io.reactivex.rxjava3.functions.Action;

public final class UploadRunnable implements Action {
    public final int kind;
    public final Object owner;
    public final String text;
    /**
     * Typed Object because it holds a String for kinds 0 and 1 and a byte array for kind 2; run
     * casts it back for each kind.
     */
    public final Object payload;

    public UploadRunnable(SessionPresenter2 owner, String email, String companyId) {
        this.kind = 0;
        this.owner = owner;
        this.text = email;
        this.payload = companyId;
    }

    public UploadRunnable(SyncPresenter owner, String photoId, String url) {
        this.kind = 1;
        this.owner = owner;
        this.text = photoId;
        this.payload = url;
    }

    public UploadRunnable(DocumentRepositoryImpl owner, String contentType, byte[] document) {
        this.kind = 2;
        this.owner = owner;
        this.text = contentType;
        this.payload = document;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SessionPresenter2 sessionPresenter2 = (SessionPresenter2) owner;
                String email = text;
                String companyId = (String) payload;
                sessionPresenter2.sessionStore.createAuthRequest(email, companyId);
                return;
            }
            case 1: {
                SyncPresenter syncPresenter = (SyncPresenter) owner;
                String photoId = text;
                String url = (String) payload;
                syncPresenter.syncManager.setPhotoUrl(photoId, url);
                return;
            }
            default: {
                DocumentRepositoryImpl documentRepositoryImpl = (DocumentRepositoryImpl) owner;
                String contentType = text;
                byte[] document = (byte[]) payload;
                documentRepositoryImpl.converter.upload(documentRepositoryImpl.mapper.toRequest(contentType, document));
                return;
            }
        }
    }
}
