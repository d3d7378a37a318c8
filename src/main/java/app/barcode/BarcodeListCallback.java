package app.barcode;

import java.util.Iterator;
import java.util.List;

import scanner.Barcode;

import tasks.FailureCallback;
import tasks.ResultCallback;

import util.Preconditions;

public final class BarcodeListCallback implements ResultCallback, FailureCallback {
   public final MlFrameRecognizer recognizer;

   public BarcodeListCallback(MlFrameRecognizer recognizer, int kind) {
      this.recognizer = recognizer;
   }

   /**
    * Clearing the flag on failure lets the next frame be processed. Otherwise recognition would
    * stay blocked.
    */
   @Override
   public void onFailure(Exception exception) {
      MlFrameRecognizer this$0 = this.recognizer;
      Preconditions.checkNotNullParameter(this$0, "this$0");
      this$0.processing = false;
   }

   @Override
   public void onSuccess(Object result) {
      MlFrameRecognizer this$0 = this.recognizer;
      List barcodeList = (List)result;
      Preconditions.checkNotNullParameter(this$0, "this$0");
      Preconditions.checkNotNullExpressionValue(barcodeList, "barcodeList");
      Iterator iterator = barcodeList.iterator();

      // Every barcode with a raw value is posted in list order. Barcodes with no raw value are
      // skipped, and an empty list posts nothing.
      while(iterator.hasNext()) {
         Barcode barcode = (Barcode)iterator.next();
         if (barcode.source.getRawValue() != null) {
            this$0.resultLiveData.j(barcode.source.getRawValue());
         }
      }

      // Reset only after all results are posted.
      this$0.processing = false;
   }
}
