/*
 * Handles taps for a PhotoViewAttacher: a double tap steps the zoom, and a confirmed single tap is
 * reported relative to the displayed rect or as raw view coordinates.
 */
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class a_2 implements GestureDetector.OnDoubleTapListener {
   public PhotoViewAttacher a;

   public a_2(PhotoViewAttacher attacher) {
      this.a = attacher;
   }

   public boolean onDoubleTap(MotionEvent event) {
      PhotoViewAttacher attacher = this.a;
      if(attacher == null) {
         return false;
      } else {
         try {
            float scale = attacher.r();
            float x = event.getX();
            float y = event.getY();
            PhotoViewAttacher current = this.a;
            float mediumScale = current.o;
            // Below o jumps to o, from o up to p jumps to p, otherwise to n; with o at 2 and p at
            // 3, scale 1 goes to 2, 2.5 to 3, and 3 to n.
            if(scale < mediumScale) {
               current.setScale(mediumScale, x, y, true);
            } else if(scale >= mediumScale && scale < current.p) {
               current.setScale(current.p, x, y, true);
            } else {
               current.setScale(current.n, x, y, true);
            }
         } catch (ArrayIndexOutOfBoundsException e) {
            // ignored, the tap still counts as handled
         }

         return true;
      }
   }

   public boolean onDoubleTapEvent(MotionEvent event) {
      return false;
   }

   public boolean onSingleTapConfirmed(MotionEvent event) {
      PhotoViewAttacher attacher = this.a;
      if(attacher == null) {
         return false;
      } else {
         ImageView view = attacher.o();
         PhotoViewAttacher current = this.a;
         if(current.B != null) {
            RectF displayRect = current.l();
            if(displayRect != null) {
               float x = event.getX();
               float y = event.getY();
               if(displayRect.contains(x, y)) {
                  // With left 100, width 400 and a tap at x 300, xResult is (300 - 100) / 400 =
                  // 0.5.
                  float xResult = (x - displayRect.left) / displayRect.width();
                  float yResult = (y - displayRect.top) / displayRect.height();
                  this.a.B.a(view, xResult, yResult);
                  return true;
               }
            }
         }

         // Reached when B is unset, l() is null or the tap lies outside the rect; C gets raw
         // coordinates and false is returned.
         PhotoViewAttacher.g_2 viewTapListener = this.a.C;
         if(viewTapListener != null) {
            viewTapListener.a(view, event.getX(), event.getY());
         }

         return false;
      }
   }
}
