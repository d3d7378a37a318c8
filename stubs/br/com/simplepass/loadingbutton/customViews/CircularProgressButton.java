package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for the loading-button library's CircularProgressButton (br.com.simplepass:loading-button-android is
 * not served by the registry): a plain button. doneLoadingAnimation shows the done state without the morph
 * animation: the button is filled with the given colour and shows the given icon in place of its text.
 */
public class CircularProgressButton extends AppCompatButton {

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
}
