/*
 * Injects a MetadataActivity; the activity's generated component is cast to this type.
 */
package app.injection2;

import com.torrinex.blue.metadata.MetadataActivity;

public interface MetadataActivityInjector {
    void injectActivity(MetadataActivity metadataActivity);
}
