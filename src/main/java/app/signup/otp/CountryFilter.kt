/*
 * Searches the adapter's full countryListSearch and hands the matches back as the list the adapter
 * shows. As with any Filter, performFiltering builds the new list off the main thread.
 * publishResults then swaps it into adapter.countryList and redraws.
 */
package app.signup.otp

import android.widget.Filter
import app.deeplink2.DateUtils
import co.valmera.app.data.model.signups.CountryResponse

class CountryFilter(private val adapter: CountryAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filteredList: ArrayList<CountryResponse> = ArrayList()
        val results = FilterResults()
        // A null constraint leaves results.values null, so publishResults keeps the current list.
        if (constraint == null) return results
        if (adapter.countryListSearch.size > 0) {
            for (countryModel in adapter.countryListSearch) {
                if (DateUtils.isMatch(countryModel.countryname, constraint.toString())) {
                    filteredList.add(countryModel)
                }
            }
        }
        results.values = filteredList
        return results
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        results.values?.let {
            adapter.countryList = it as ArrayList<CountryResponse>
            adapter.notifyDataSetChanged()
        }
    }

}
