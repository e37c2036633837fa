/*
 * Filters the country list as the user types into a SearchView. Clearing the text restores the
 * full list through resetCountries instead of filtering with an empty string.
 */
package app.signup.otp;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.common.signup.SignupActivity;

public class SearchQueryListener implements androidx.appcompat.widget.SearchView.OnQueryTextListener {

    private final SignupActivity _activity;
    private final CountryAdapter _adpter;

    public SearchQueryListener(SignupActivity activity, CountryAdapter adpter) {
        _activity = activity;
        _adpter = adpter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // TextUtils.isEmpty is true for null as well, so a null query also resets the list;
        // returning true marks the change as handled.
        if (TextUtils.isEmpty(newText))
            _adpter.resetCountries();
        else
            _adpter.getFilter().filter(newText);
        return true;
    }
}
