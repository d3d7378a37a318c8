/*
 * Maps a File to a Completable: the bytes are read through the handler's settings, saved through
 * the notifier under the given id, then passed to the uploader with the content type.
 */
package attachments;

import io.reactivex.rxjava3.functions.Function;

import com.torrinex.blue.api.NetworkException;


import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Completable;

public final class UploadFileMapper implements Function<Object, Completable> {
    public final AttachmentHandlerImpl handler;
    public final long id;
    public final String contentType;

    public UploadFileMapper(AttachmentHandlerImpl attachmentHandlerImpl, long id, String contentType) {
        this.handler = attachmentHandlerImpl;
        this.id = id;
        this.contentType = contentType;
    }

    @Override
    public final Completable apply(Object obj) {
        Completable item;
        AttachmentHandlerImpl attachmentHandlerImpl = this.handler;
        long id = this.id;
        String contentType = this.contentType;
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(attachmentHandlerImpl, "this$0");
        Intrinsics.checkNotNullParameter(contentType, "$contentType");
        Intrinsics.checkNotNullParameter(file, "file");
        byte[] readBytes = attachmentHandlerImpl.getSettings().readBytes(file);
        // A null read yields an error Completable carrying NetworkException(55) instead of
        // throwing, and neither the save nor the upload is attempted.
        if (readBytes == null) {
            NetworkException networkException = new NetworkException(55);
            item = Completable.error(networkException);
        } else {
            // Called during apply itself, before the returned Completable is subscribed.
            attachmentHandlerImpl.getNotifier().saveDocumentInBackground(id, readBytes, contentType);
            item = attachmentHandlerImpl.getUploader().uploadAttachment(contentType, readBytes);
        }
        return item;
    }
}
