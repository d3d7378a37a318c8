package attachments;

import functions.Function;

import com.torrinex.blue.api.NetworkException;

import errors.ErrorItem;

import java.io.File;

import checks.Preconditions;

import items.Item;

/**
 * Maps a File to an Item: either an ErrorItem or whatever the uploader returns.
 */
public final class UploadFileMapper implements Function {
    public final AttachmentHandlerImpl handler;
    public final long id;
    public final String contentType;

    public UploadFileMapper(AttachmentHandlerImpl attachmentHandlerImpl, long id, String contentType) {
        this.handler = attachmentHandlerImpl;
        this.id = id;
        this.contentType = contentType;
    }

    @Override
    public final Object apply(Object obj) {
        Item item;
        AttachmentHandlerImpl attachmentHandlerImpl = this.handler;
        long id = this.id;
        String contentType = this.contentType;
        File file = (File) obj;
        Preconditions.checkNotNullParameter(attachmentHandlerImpl, "this$0");
        Preconditions.checkNotNullParameter(contentType, "$contentType");
        Preconditions.checkNotNullParameter(file, "file");
        byte[] readBytes = attachmentHandlerImpl.settings.readBytes(file);
        // Unreadable content becomes an ErrorItem carrying NetworkException(55), and no exception
        // is thrown. No notification or upload happens.
        if (readBytes == null) {
            NetworkException networkException = new NetworkException(55);
            item = new ErrorItem(networkException);
        } else {
            // The notifier gets the bytes before the upload starts, so it is called even when the
            // upload then fails.
            attachmentHandlerImpl.notifier.notifyFileRead(id, readBytes, contentType);
            item = attachmentHandlerImpl.uploader.upload(contentType, readBytes);
        }
        return item;
    }
}
