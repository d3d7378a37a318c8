/*
 * Moves a tab indicator drawable between two tabs during a swipe, easing its left and right edges
 * on different sine curves. The leading edge moves fast early and the trailing edge moves fast
 * late, so the indicator widens mid-swipe and narrows again on arrival. Only the horizontal bounds
 * are changed.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.AnimationUtils;

public class TabIndicatorAnimator extends TabIndicatorInterpolator {
   /**
    * Sine ease-in over 0..1: 0 maps to 0, 0.5 to about 0.293, and 1 to 1.
    */
   public static float easeInSine(float fraction) {
      return (float)(1.0 - Math.cos(fraction * 3.141592653589793 / 2.0));
   }

   @Override
   public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
      RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTitle);
      RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTitle);
      boolean movingRight;
      // Equal left edges count as moving left, so the left edge then takes the sine ease-out
      // curve.
      if (startBounds.left < endBounds.left) {
         movingRight = true;
      } else {
         movingRight = false;
      }

      float leftFraction;
      float rightFraction;
      // Moving right at offset 0.5, the right edge is about 70.7% of the way along while the left
      // edge is at 29.3%, stretching the indicator.
      if (movingRight) {
         leftFraction = easeInSine(offset);
         rightFraction = (float)Math.sin(offset * 3.141592653589793 / 2.0);
      } else {
         leftFraction = (float)Math.sin(offset * 3.141592653589793 / 2.0);
         rightFraction = easeInSine(offset);
      }

      // Bounds are truncated to int before interpolation, dropping any fractional pixel.
      int startLeft = (int)startBounds.left;
      int endLeft = (int)endBounds.left;
      int startRight = (int)startBounds.right;
      int endRight = (int)endBounds.right;
      // Top and bottom are read back from the drawable's current bounds, so vertical placement is
      // left unchanged.
      indicator.setBounds(AnimationUtils.lerp(startLeft, endLeft, leftFraction), indicator.getBounds().top, AnimationUtils.lerp(startRight, endRight, rightFraction), indicator.getBounds().bottom);
   }
}
