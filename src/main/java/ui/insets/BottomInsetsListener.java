package ui.insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Sets the view's bottom padding to the bottom size of the system bar window insets.
 */
public final class BottomInsetsListener implements android.view.View.OnApplyWindowInsetsListener {
    public static final BottomInsetsListener INSTANCE = new BottomInsetsListener();

    /**
     * Left, top and right padding are zeroed, replacing any padding set elsewhere; requires API
     * level 30 or higher.
     */
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        Insets systemBarInsets = insets.getInsets(WindowInsets.Type.systemBars());
        v.setPadding(0, 0, 0, systemBarInsets.bottom);
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
