package listeners;

import android.widget.CompoundButton;

/**
 * Checked-change listener of the data-binding classes: hands every change on to the binding
 * together with the callback id this instance was created with.
 */
public final class CheckListener implements CompoundButton.OnCheckedChangeListener {

    private final CheckedChangeListener callback;
    private final int sourceId;

    public CheckListener(CheckedChangeListener callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        callback.onCheckedChanged(sourceId, button, isChecked);
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(int sourceId, CompoundButton button, boolean isChecked);
    }
}
