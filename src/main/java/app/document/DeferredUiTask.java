/*
 * Runnable that applies one deferred UI change, chosen by which constructor built it: kind 0 sets
 * a view's layout height and asks for a new layout pass, kind 1 moves a ListView's selection to a
 * position.
 */
package app.document;

import android.view.View;
import android.widget.ListView;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredUiTask implements Runnable {
    public final Object target;
    public final int value;
    /**
     * Only the two constructors set this, to 0 or 1, so run always takes one of its two branches.
     */
    public final int kind;

    public DeferredUiTask(View view, int height) {
        kind = 0;
        this.target = view;
        value = height;
    }

    public DeferredUiTask(ListView listView, int position) {
        kind = 1;
        this.target = listView;
        value = position;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0 ->{
                View view = (View)this.target;
                int height = value;
                // Writing the layout params field alone does not re-measure the view;
                // requestLayout is what makes the new height take effect.
                view.getLayoutParams().height = height;
                view.requestLayout();
            }
            case 1 ->{
                ListView listView = (ListView)this.target;
                int position = value;
                Intrinsics.checkNotNullParameter(listView, "$listView");
                listView.setSelection(position);
            }
        }
    }
}
