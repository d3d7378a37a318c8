/*
 * Receives the outcome of an ML Kit barcode scan for an MlFrameRecognizer. On success it posts
 * each decoded raw value to the recognizer's resultLiveData. On failure it posts nothing. In both
 * cases it clears the recognizer's processing flag.
 */
package app.barcode;

import java.util.Iterator;
import java.util.List;

import com.google.mlkit.vision.barcode.common.Barcode;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeListCallback implements OnSuccessListener<List<Barcode>>, OnFailureListener {
   public final MlFrameRecognizer recognizer;

   public BarcodeListCallback(MlFrameRecognizer recognizer, int kind) {
      this.recognizer = recognizer;
   }

   @Override
   public void onFailure(Exception exception) {
      MlFrameRecognizer this$0 = this.recognizer;
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Clearing the flag on failure as well keeps the recognizer from staying marked busy after a
      // scan error.
      this$0.processing = false;
   }

   @Override
   public void onSuccess(List<Barcode> result) {
      MlFrameRecognizer this$0 = this.recognizer;
      List barcodeList = (List)result;
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullExpressionValue(barcodeList, "barcodeList");
      Iterator iterator = barcodeList.iterator();

      while(iterator.hasNext()) {
         Barcode barcode = (Barcode)iterator.next();
         // Barcodes with a null raw value are skipped. Several values from one result are posted
         // in list order, and LiveData.postValue may deliver only the last if they arrive before
         // observers run.
         if (barcode.getRawValue() != null) {
            this$0.resultLiveData.postValue(barcode.getRawValue());
         }
      }

      this$0.processing = false;
   }
}
