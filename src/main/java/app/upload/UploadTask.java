/*
 * Runs one of three deferred document actions as an RxJava Action, chosen by kind. Kind 0 checks
 * the integration, connectivity and token before starting an upload through the store's document
 * loader. Kind 1 hands a document to the store's background save. Any other kind deletes an entry
 * from the repository's local store. Fields change meaning by kind: payload holds the document
 * bytes or a company id, and contentType holds a content type or a user name.
 */
package app.upload;

import android.text.TextUtils;

import com.torrinex.blue.expense.R;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Action;

import app.documents2.DocumentRepositoryImpl;
import app.update.UpdateEvent;

import delivery.DocumentLoader;

import integration.data.Integration;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class UploadTask implements Action {
   public final int kind;
   public final Object target;
   public final long time;
   public final Object payload;
   public final String contentType;

   /**
    * Used for kinds 0 and 1; run casts target back to DocumentStoreImpl and payload back to
    * byte[].
    */
   public UploadTask(DocumentStoreImpl store, long time, byte[] document, String contentType, int kind) {
      this.kind = kind;
      this.target = store;
      this.time = time;
      this.payload = document;
      this.contentType = contentType;
   }

   /**
    * Fixes kind to 2, putting the user name in contentType and the company id in payload.
    */
   public UploadTask(DocumentRepositoryImpl repository, String userName, String companyId, long time) {
      this.kind = 2;
      this.target = repository;
      this.contentType = userName;
      this.payload = companyId;
      this.time = time;
   }

   @Override
   public final void run() throws JSONException {
      switch (this.kind) {
         case 0: {
            DocumentStoreImpl this$0 = (DocumentStoreImpl)this.target;
            long time = this.time;
            byte[] resource = (byte[])this.payload;
            String contentType = this.contentType;
            // These checks throw on a null captured value before any event is saved or work is
            // started.
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(resource, "$document");
            Intrinsics.checkNotNullParameter(contentType, "$contentType");
            // Boolean.TRUE.equals treats a null result from isIntegrationEnabled as disabled.
            boolean areMandatoryFieldsConfigured = Boolean.TRUE.equals(this$0.getFileStorage().isIntegrationEnabled(this$0.getConfig().getSelectedItem()));
            // canUpload starts true, and each failed check below clears it; the checks run in
            // order, so a missing connection is reported without the token ever being read.
            boolean canUpload = true;
            if (areMandatoryFieldsConfigured) {
               boolean hasInternet;
               if (!this$0.getClock().hasInternetCapability()) {
                  // The error event is tagged with the same time that identifies this upload.
                  this$0.getEventBus().save(new UpdateEvent.UpdateError(time, R.string.torrinex_blue_error_no_internet_connection));
                  hasInternet = false;
               } else {
                  hasInternet = true;
               }

               if (hasInternet) {
                  boolean isTokenValid;
                  String token;
                  // ALREDEX takes its token from stored tracker data. Other integrations look
                  // the token up by the configured key.
                  if (this$0.getConfig().getSelectedItem() == Integration.ALREDEX) {
                     token = this$0.getTracker().getServerGateway().getSelectedServerName();
                  } else {
                     token = this$0.getUploader().getToken(this$0.getConfig().getSelectedId());
                  }

                  // TextUtils.isEmpty rejects both a null and an empty token.
                  if (TextUtils.isEmpty(token)) {
                     this$0.getEventBus().save(new UpdateEvent.UpdateError(time, R.string.torrinex_blue_error_invalid_token));
                     isTokenValid = false;
                  } else {
                     isTokenValid = true;
                  }

                  if (!isTokenValid) {
                     canUpload = false;
                  }
               } else {
                  canUpload = false;
               }
            } else {
               // A disabled integration blocks the upload without saving any error event, unlike
               // the connection and token failures.
               canUpload = false;
            }

            if (canUpload) {
               // UpdateStarted is saved before the document is created, and DocumentSaveCallback
               // receives the same time value.
               this$0.getEventBus().save(new UpdateEvent.UpdateStarted(time));
               DocumentLoader documentLoader = this$0.getPreferences();
               Objects.requireNonNull(documentLoader);
               documentLoader.createDocument(resource, contentType).subscribe(new DocumentSaveCallback(this$0, time));
            }
            return;
         }
         case 1: {
            DocumentStoreImpl this$0 = (DocumentStoreImpl)this.target;
            long time = this.time;
            byte[] resource = (byte[])this.payload;
            String contentType = this.contentType;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(resource, "$it");
            Intrinsics.checkNotNullParameter(contentType, "$contentType");
            // Kind 1 skips the integration, connection and token checks and delegates straight to
            // the store.
            this$0.saveDocumentInBackground(time, resource, contentType);
            return;
         }
         // Any kind other than 0 or 1 is treated as kind 2 and deletes the user's and company's stored document.
         default: {
            DocumentRepositoryImpl this$0 = (DocumentRepositoryImpl)this.target;
            String userName = this.contentType;
            String companyId = (String)this.payload;
            long timestamp = this.time;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(userName, "$userName");
            Intrinsics.checkNotNullParameter(companyId, "$companyId");
            // The deletion uses the user name, company id and timestamp captured at construction.
            this$0.localStore.delete(userName, companyId, timestamp);
            return;
         }
      }
   }
}
