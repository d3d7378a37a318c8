/*
 * Holds three fields whose meaning depends on the constructor. For a floating view,
 * mLifecycleOwner is the view itself and removeFromLayout detaches it from a CoordinatorLayout
 * parent. For a camera, the id is parsed into number with mResumed recording whether parsing
 * worked, and mLifecycleOwner holds a QuirkHolder for that camera's CamcorderQuirk.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import capture.CameraLog;
import compat.CharacteristicsCompat;
import holders.QuirkHolder;
import quirks.CamcorderQuirk;
import utils.FirelogInstance;
import widgets.FloatingView;

public class ViewWrapper {
    public boolean mResumed;
    public int number;
    public final Object mLifecycleOwner;

    public ViewWrapper(FloatingView floatingView) {
        this.mResumed = false;
        this.number = 0;
        this.mLifecycleOwner = (View) floatingView;
    }

    public void removeFromLayout() {
        ViewParent parent = ((View) this.mLifecycleOwner).getParent();
        // Any other parent, or none, since null fails instanceof, leaves the view in place.
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).c((View) this.mLifecycleOwner);
        }
    }

    public ViewWrapper(String str, CharacteristicsCompat characteristics) {
        boolean z;
        int cameraId;
        try {
            cameraId = Integer.parseInt(str);
            z = true;
        } catch (NumberFormatException e) {
            CameraLog.warn("Camera2CamcorderProfileProvider", "Camera id is not an integer: " + str + ", unable to create CamcorderProfileProvider", null);
            z = false;
            cameraId = -1;
        }
        this.mResumed = z;
        this.number = cameraId;
        CamcorderQuirk quirk = FirelogInstance.quirksOf(characteristics).get(CamcorderQuirk.class);
        this.mLifecycleOwner = new QuirkHolder(quirk);
    }
}
