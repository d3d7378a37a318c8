/*
 * Interface through which a country-select login fragment receives injection.
 */
package alredex.login;

public interface CountrySelectComponent {
    void inject(AlreDexLoginFragment fragment);
}
