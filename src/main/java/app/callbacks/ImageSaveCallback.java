package app.callbacks;

import attachments.AttachmentHandlerImpl;
import invoice.ContentType;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Takes the JPEG bytes of an image attached to a document: hands them to the document store to be
 * interpreted in the background and keeps them as the document's temporary file.
 */
public final class ImageSaveCallback implements Function<byte[], Completable> {
    public final AttachmentHandlerImpl handler;
    public final long id;

    public ImageSaveCallback(AttachmentHandlerImpl handler, long id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public final Completable apply(byte[] jpegBytes) {
        String contentType = ContentType.IMAGE_JPEG.getContentType();
        handler.getNotifier().saveDocumentInBackground(id, jpegBytes, contentType);
        return handler.getUploader().uploadAttachment(contentType, jpegBytes);
    }
}
