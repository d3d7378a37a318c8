/*
 * Stands in for SpinKitView of com.github.ybq:Android-SpinKit, which the Maven registry does not
 * serve: a busy spinner that the company rows show while a company is being changed.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
