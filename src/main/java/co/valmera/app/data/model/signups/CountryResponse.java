/*
 * Gson fills each row from keys named as the fields; no field is set in code.
 */
package co.valmera.app.data.model.signups;

/**
 * A country a user can sign up from; a header row of the country list carries its title in
 * countryname.
 */
public class CountryResponse {

    private String countryname;
    private String countryISO;
    private String countryFlag;
    private String countryExt;
    /**
     * Gson matches the key "isHeader"; a row sent without that key counts as an ordinary country,
     * since the boolean stays false.
     */
    private boolean isHeader;

    public String getCountryname() {
        return countryname;
    }

    public String getCountryISO() {
        return countryISO;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public String getCountryExt() {
        return countryExt;
    }

    public boolean isHeader() {
        return isHeader;
    }
}
