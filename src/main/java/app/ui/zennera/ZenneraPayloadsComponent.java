/*
 * Interface through which the payloads activity receives injection.
 */
package app.ui.zennera;

import com.torrinex.blue.metadata.content.zennera.payloads.ZenneraPayloadsActivity;

public interface ZenneraPayloadsComponent {
    void inject(ZenneraPayloadsActivity activity);
}
