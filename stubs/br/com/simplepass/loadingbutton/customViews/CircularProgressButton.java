package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the loading-button library's CircularProgressButton (br.com.simplepass:loading-button-android is
 * not served by the registry): a plain button. doneLoadingAnimation shows the done state without the morph
 * animation: the button is filled with the given colour and shows the given icon in place of its text.
 * startAnimation shows the loading state (the button is disabled and its text hidden) and
 * revertAnimation brings the button back; each runs its end action on the next frame, where the
 * library runs it when the morph animation ends. It follows the lifecycle it is added to: pending end
 * actions are dropped when that is destroyed.
 */
public class CircularProgressButton extends AppCompatButton implements LifecycleEventObserver {

    private CharSequence savedText;
    private android.graphics.drawable.Drawable savedBackground;
    private Runnable pendingEnd;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        setBackground(new ColorDrawable(fillColor));
        setText(null);
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), bitmap), null, null);
        setEnabled(false);
    }

    public void startAnimation(Function0<Unit> onAnimationEnd) {
        if (savedText == null) {
            savedText = getText();
            savedBackground = getBackground();
        }
        setText(null);
        setEnabled(false);
        runAtEnd(onAnimationEnd);
    }

    public void startAnimation() {
        startAnimation((Function0<Unit>) null);
    }

    public void revertAnimation(Function0<Unit> onAnimationEnd) {
        if (savedText != null) {
            setText(savedText);
            setBackground(savedBackground);
            savedText = null;
            savedBackground = null;
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setEnabled(true);
        runAtEnd(onAnimationEnd);
    }

    public void revertAnimation() {
        revertAnimation(null);
    }

    private void runAtEnd(Function0<Unit> action) {
        if (pendingEnd != null) {
            removeCallbacks(pendingEnd);
            pendingEnd = null;
        }
        if (action != null) {
            pendingEnd = () -> {
                pendingEnd = null;
                action.invoke();
            };
            post(pendingEnd);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && pendingEnd != null) {
            removeCallbacks(pendingEnd);
            pendingEnd = null;
        }
    }
}
