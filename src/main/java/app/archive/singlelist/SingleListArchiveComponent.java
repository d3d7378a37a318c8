/*
 * Injection entry point that SingleListArchiveInjector calls on the object returned by
 * generatedComponent().
 */
package app.archive.singlelist;

import com.torrinex.blue.archive.singlelist.SingleListArchiveActivity;

public interface SingleListArchiveComponent {
    void inject(SingleListArchiveActivity activity);
}
