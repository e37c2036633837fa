package soldanix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.nedstark.icsa.R
import app.shared.core.utils.touch.ItemTouchAdapter

/**
 * Lists batch tabs with an on/off switch each and lets them be reordered by dragging; changes are
 * made in place on soldanix, which getTabs hands back.
 */
class SoldaNixAdapter(
    val context: Context,
    val soldanix:ArrayList<SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel>
):RecyclerView.Adapter<SoldaNixAdapter.BatchTabViewHolder>(),ItemTouchAdapter{

    /**
     * Last holder passed to updateTabIcons, reused when it is called with null; a null call before
     * any holder was given throws.
     */
    private var currentHolder:RecyclerView.ViewHolder?=null
    /**
     * Only "ONLINE" is checked by the switch listener; any other value is logged as offline.
     */
    var batchType = "OFFLINE"
    fun getTabs():ArrayList<SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel>{
        return soldanix
    }

    override fun getItemCount(): Int = soldanix.size

    inner class BatchTabViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val parentLayout = itemView.findViewById<LinearLayout>(R.id.ll_batch_tabs_parent)
        val labelView = itemView.findViewById<TextView>(R.id.tv_batch_tabs_label)
        private val indicatorView = itemView.findViewById<View>(R.id.v_batch_tabs_indicator)
        val iconView = itemView.findViewById<ImageView>(R.id.iv_batch_tabs_icon)
        val tabSwitch = itemView.findViewById<Switch>(R.id.switch_batch_tab)

        init {
            parentLayout.setBackgroundResource(R.drawable.shape_rectangle_elevated)
        }

    }

    // the first position hides the indicator and the drag icon, the others show them
    override fun updateTabIcons(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder != null) {
            currentHolder = holder
        }
        currentHolder!!.itemView.apply {
            if (position == 0) {
                findViewById<View>(R.id.v_batch_tabs_indicator).visibility = View.GONE
                findViewById<View>(R.id.iv_batch_tabs_icon).visibility = View.GONE
            } else {
                (findViewById<View>(R.id.iv_batch_tabs_icon) as ImageView).setImageResource(R.drawable.ic_hamburger_menu)
                findViewById<View>(R.id.v_batch_tabs_indicator).visibility = View.VISIBLE
                findViewById<View>(R.id.iv_batch_tabs_icon).visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchTabViewHolder {
        return BatchTabViewHolder(LayoutInflater.from(context).inflate(R.layout.item_batch_tabs,parent,false))
    }

    /**
     * Views are recycled, so each branch resets enabled state, alpha and switch visibility that
     * the other branch may have changed.
     */
    override fun onBindViewHolder(holder: BatchTabViewHolder, position: Int) {
        val batchTab = soldanix[position]
        // Int.MAX_VALUE marks a tab that cannot be switched; its switch gets no new listener here.
        if(batchTab.id!=null && batchTab.id == Int.MAX_VALUE){
            // a tab with this id is shown disabled and without a switch
            holder.parentLayout.isEnabled=false
            holder.parentLayout.alpha=0.5f
            holder.tabSwitch.visibility = View.GONE
            holder.tabSwitch.setOnCheckedChangeListener(null)
        }else{
            holder.parentLayout.isEnabled=true
            holder.parentLayout.alpha = 1.0f
            holder.tabSwitch.visibility = View.VISIBLE
            holder.iconView.visibility = View.GONE
            // the row's last listener goes first, so setting the switch writes no other row's tab
            holder.tabSwitch.setOnCheckedChangeListener(null)
            // Matches the line below: the final checked state is isActive != 0, so a value like 2
            // shows as on.
            holder.tabSwitch.isChecked = (batchTab.isActive != 0)
            holder.tabSwitch.setOnCheckedChangeListener(BatchTabCheckListener(this,position))
        }
        holder.labelView.isAllCaps = true
        holder.labelView.text = batchTab.label
        holder.tabSwitch.isChecked = (batchTab.isActive!=0)
    }

    /**
     * Moves the model before notifying so the list and the adapter positions agree; the held
     * positions are read before removeAt shifts them.
     */
    override fun onItemMove(
        fromPosition: RecyclerView.ViewHolder,
        toPosition: RecyclerView.ViewHolder
    ): Boolean {
        val model = soldanix[fromPosition.adapterPosition]
        // Compares the holders themselves, so dropping a row onto itself leaves the list
        // untouched.
        if (fromPosition != toPosition) {
            soldanix.removeAt(fromPosition.adapterPosition)
            soldanix.add(toPosition.adapterPosition, model)
            notifyItemMoved(fromPosition.adapterPosition, toPosition.adapterPosition)
        }
        return true
    }
}
