/*
 * Offers static helpers for ripple colors that keep no state. One picks a state's color from a
 * ColorStateList and raises its alpha, and another replaces a null list with a transparent one. A
 * third tests whether a state set is both enabled and focused, pressed or hovered.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import androidx.core.graphics.ColorUtils;

public class RippleColors {
  public static final int[] STATE_PRESSED = new int[] {android.R.attr.state_pressed};

  public static final int[] STATE_SELECTED_PRESSED =
      new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};

  public static final int[] STATE_SELECTED = new int[] {android.R.attr.state_selected};

  public static final int[] STATE_ENABLED_PRESSED =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  public static final String TAG = RippleColors.class.getSimpleName();

  /*
   * Returns the color for the given state set with its alpha doubled, capped at 255.
   * A null list counts as transparent.
   */
  public static int getRippleColor(ColorStateList rippleColorStateList, int[] stateSet) {
    int rippleColor =
        rippleColorStateList != null
            ? rippleColorStateList.getColorForState(stateSet, rippleColorStateList.getDefaultColor())
            : Color.TRANSPARENT;
    // The alpha passed on is min(2 * alpha, 255): an alpha of 64 gives 128, while 144 gives 255
    // because 288 is capped.
    return ColorUtils.c(
        rippleColor, Math.min(2 * Color.alpha(rippleColor), 255));
  }

  public static ColorStateList sanitizeRippleDrawableColor(ColorStateList rippleColor) {
    if (rippleColor != null) {
      // The check runs only on API 27 and below.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
        // Warn when the default color is fully transparent but the enabled pressed color is not
        int defaultColor = rippleColor.getDefaultColor();
        int enabledPressedColor = rippleColor.getColorForState(STATE_ENABLED_PRESSED, 0);
        if (Color.alpha(defaultColor) == 0 && Color.alpha(enabledPressedColor) != 0) {
          Log.w(
              TAG,
              "Use a non-transparent color for "
                  + "the default color as it will be used to finish ripple "
                  + "animations.");
        }
      }
      return rippleColor;
    }
    // Default value
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }

  /**
   * stateSet must not be null, or the loop throws. Both flags must be found, in any order:
   * {enabled, pressed} gives true, and {pressed} alone gives false.
   */
  public static boolean hasEnabledAndActiveState(int[] stateSet) {
    boolean hasEnabledState = false;
    boolean hasActiveState = false;
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        hasEnabledState = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        hasActiveState = true;
      }
    }
    return hasEnabledState && hasActiveState;
  }
}
