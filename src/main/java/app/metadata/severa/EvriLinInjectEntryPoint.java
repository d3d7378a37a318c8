/*
 * Declares the component method that injects an EvriLinActivity's members.
 */
package app.metadata.severa;

import com.torrinex.blue.metadata.content.severa.cases.EvriLinActivity;

public interface EvriLinInjectEntryPoint {

    void inject(EvriLinActivity activity);
}
