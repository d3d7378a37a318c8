/*
 * Injection method that the listener calls on the activity's generated component.
 */
package app.country;

import com.torrinex.blue.login.country.CountrySelectionActivity;

public interface CountrySelectionEntryPoint {
    void inject(CountrySelectionActivity activity);
}
