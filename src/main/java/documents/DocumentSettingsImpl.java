package documents;

import preferences.PreferenceStore;

/**
 * {@link DocumentSettings} on the app's preferences. Sync and crop are on, and new documents are
 * invoices (type 0), until the user or the employee settings say otherwise.
 */
public class DocumentSettingsImpl implements DocumentSettings {

    private static final String KEY_AUTO_SYNC = "PREF_AUTO_SYNC";
    private static final String KEY_AUTO_CROP = "PREF_DOCUMENT_CREATION_AUTO_CROP";
    private static final String KEY_DEFAULT_DOCUMENT_TYPE = "PREF_DEFAULT_DOCUMENT_TYPE";
    private static final String KEY_SCAN_DIRECTLY_TO_SYSTEM = "PREF_SCAN_DIRECTLY_TO_SYSTEM";

    private final PreferenceStore preferences;

    public DocumentSettingsImpl(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isAutoSync() {
        return preferences.getBoolean(KEY_AUTO_SYNC, true);
    }

    @Override
    public void setAutoSync(boolean autoSync) {
        preferences.putBoolean(KEY_AUTO_SYNC, autoSync);
    }

    @Override
    public boolean isOptionEnabled() {
        return preferences.getBoolean(KEY_AUTO_CROP, true);
    }

    @Override
    public void setOptionEnabled(boolean enabled) {
        preferences.putBoolean(KEY_AUTO_CROP, enabled);
    }

    @Override
    public String getDefaultDocumentType() {
        return preferences.getString(KEY_DEFAULT_DOCUMENT_TYPE, "0");
    }

    @Override
    public void setDefaultDocumentType(String defaultDocumentType) {
        preferences.putString(KEY_DEFAULT_DOCUMENT_TYPE, defaultDocumentType);
    }

    @Override
    public void setSettingEnabled(boolean enabled) {
        preferences.putBoolean(KEY_SCAN_DIRECTLY_TO_SYSTEM, enabled);
    }
}
