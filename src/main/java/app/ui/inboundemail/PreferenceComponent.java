/*
 * Interface through which the inbound email dialog receives injection.
 */
package app.ui.inboundemail;

public interface PreferenceComponent {
    void inject(InboundEmailDialogFragment fragment);
}
