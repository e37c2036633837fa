/*
 * Shows countries and header rows in a RecyclerView, choosing each row's layout from the entry's
 * isHeader flag. countryList is the list on screen. countryListSearch is the full list:
 * CountryFilter searches it and resetCountries restores it. Filtering replaces countryList and
 * redraws. Tapping a country row passes the entry shown at that position to the
 * OnCountrySelectedListener.
 */
package app.signup.otp

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.signups.CountryResponse
import co.nedstark.icsa.R

class CountryAdapter(var context: Context, var countryList: ArrayList<CountryResponse>,var countryListSearch:ArrayList<CountryResponse>, var countryListListner: OnCountrySelectedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Row type codes are returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder. Any other code throws.
     */
    companion object {
        private const val VIEW_TYPE_COUNTRY = 1
        private const val VIEW_TYPE_HEADER = 2
    }

    /**
     * Each call builds a fresh CountryFilter bound to this adapter.
     */
    override fun getFilter(): Filter {
        return CountryFilter(this)
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (countryList[position].isHeader) VIEW_TYPE_HEADER else VIEW_TYPE_COUNTRY
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The holder's type was set by RecyclerView from getItemViewType, so the casts in
        // bindCountry and bindHeader match.
        when (holder.itemViewType) {
            VIEW_TYPE_COUNTRY -> {
                bindCountry(holder, position)
            }
            VIEW_TYPE_HEADER -> {
                bindHeader(holder, position)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_COUNTRY -> {
                val v1 = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
                viewHolder = CountryViewHolder(v1)
            }
            VIEW_TYPE_HEADER -> {
                val v2 = LayoutInflater.from(parent.context).inflate(R.layout.item_country_header, parent, false)
                viewHolder = CountryHeaderViewHolder(v2)
            }
            else -> throw IllegalArgumentException()
        }
        return viewHolder
    }

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_country_name)

        init {
            itemView.setOnClickListener {
                // A tap can arrive when the row no longer has a position. Indexing countryList
                // with NO_POSITION would throw, so the tap is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // This reads countryList at tap time, so after filtering it returns the entry from
                // the filtered list.
                val country: CountryResponse = countryList[adapterPosition]
                countryListListner.onCountrySelected(country)
            }
        }
    }

    inner class CountryHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_countryInitial)
    }


    private fun bindHeader(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CountryHeaderViewHolder
        val country: CountryResponse = countryList[position]
        holder.titleView.text = country.countryname
    }

    @SuppressLint("SetTextI18n")
    private fun bindCountry(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CountryViewHolder
        val country: CountryResponse = countryList[position]

        // A row with a null or empty name or ISO code is hidden. The else branch must set VISIBLE
        // again because holders are recycled.
        if (TextUtils.isEmpty(country.countryname) || TextUtils.isEmpty(country.countryISO)) {
            holder.nameView.visibility = View.GONE
        } else {
            holder.nameView.visibility = View.VISIBLE
            // For example, name India and ISO IN give the flag, three spaces, then "India (IN)".
            holder.nameView.text =
                country.countryFlag + "   " + country.countryname + " (" + country.countryISO + ")"
        }
    }

    /**
     * Points countryList back at the full list, undoing any filter, and redraws every row.
     */
    fun resetCountries() {
        countryList = countryListSearch
        notifyDataSetChanged()
    }


    interface OnCountrySelectedListener {
        fun onCountrySelected(country: CountryResponse)
    }
}
