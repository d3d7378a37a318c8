package preferences;

import android.content.SharedPreferences;

import com.torrinex.blue.parser.json.TypeTokenKey;

import app.json.JsonParser;

/**
 * The app's key-value store on SharedPreferences. Plain values are kept as they are; objects are kept as JSON
 * written and read through the JsonParser. A missing key reads back as the default given, or null.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;
    private final JsonParser jsonParser;

    public PreferenceStore(SharedPreferences preferences, JsonParser jsonParser) {
        this.preferences = preferences;
        this.jsonParser = jsonParser;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getStringOrNull(String key) {
        return getString(key);
    }

    public String readString(String key) {
        return getString(key);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /** The stored JSON text of an object, or null. */
    public String getRawString(String key) {
        return getString(key);
    }

    public String get(String key) {
        return getRawString(key);
    }

    public <T> T get(String key, Class<T> clazz) {
        return getObject(key, clazz);
    }

    public void put(String key, Object value) {
        putObject(key, value);
    }

    public void putObject(String key, Object value) {
        putString(key, jsonParser.toJson(value));
    }

    public <T> T getObject(String key, Class<T> clazz) {
        return jsonParser.fromJson(getRawString(key), clazz);
    }

    /** Reads an object whose generic type (a list, a map ...) the key names. */
    public <T> T getObject(String key, TypeTokenKey typeKey) {
        return jsonParser.fromJsonByKey(getRawString(key), typeKey);
    }

    public Object getByTypeToken(String key, TypeTokenKey typeKey) {
        return getObject(key, typeKey);
    }

    public <T> T read(String key, TypeTokenKey typeKey) {
        return getObject(key, typeKey);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
