package co.valmera.app.data.model.signups;

/**
 * A country a user can sign up from.
 */
public class CountryResponse {

    private String name;
    private String countryExt;

    public String getName() {
        return name;
    }

    public String getCountryExt() {
        return countryExt;
    }
}
