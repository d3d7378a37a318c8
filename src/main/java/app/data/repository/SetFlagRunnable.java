/*
 * Stores the scanner-enabled flag in the presenter's preferences when the action runs; target and
 * flag are captured at construction, so the write happens later.
 */
package app.data.repository;

import io.reactivex.rxjava3.functions.Action;
public final class SetFlagRunnable implements Action {
    public final FeatureFlagPresenter target;
    public final boolean flag;

    public SetFlagRunnable(FeatureFlagPresenter target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        FeatureFlagPresenter target = this.target;
        boolean flag = this.flag;
        target.getPreferences().setScannerEnabled(flag);
    }
}
