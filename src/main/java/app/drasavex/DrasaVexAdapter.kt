/*
 * Shows one row per co-owner setting, each with a label and an on/off switch whose state comes
 * from the model's value (1 means on). Each bind attaches a new DrasaVexCheckedListener holding
 * that row's model and position. The listener writes the change back into the model and reads the
 * public context, settingsList and listener fields to report it. Row taps go to a separate click
 * listener that does nothing with them.
 */
package app.drasavex

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.batch.list.BatchCoownerSettingsModel
import co.nedstark.icsa.R

/**
 * Adapter over one switch row per co-owner setting. Changes go to listener through
 * DrasaVexCheckedListener.
 */
class DrasaVexAdapter(var context: Context, var settingsList: ArrayList<BatchCoownerSettingsModel>, var listener: DrasaVexListener) : RecyclerView.Adapter<DrasaVexAdapter.DrasaVexViewHolder>() {

    /**
     * Built once from the constructor's context and reused for every row inflated.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return settingsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrasaVexViewHolder {
        return DrasaVexViewHolder(inflater.inflate(R.layout.item_batch_tabs, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DrasaVexViewHolder, position: Int) {
        val model = settingsList[position]
        // Every row is forced enabled, fully opaque, with the switch shown and the icon hidden,
        // whatever the shared layout's defaults are.
        holder.tabsParent.isEnabled = true
        holder.tabsParent.alpha = 1F
        holder.toggle.visibility = View.VISIBLE
        holder.icon.visibility = View.GONE
        holder.label.text = model.name
        // the old row's listener goes before the switch is set, so only the user's changes are sent
        holder.toggle.setOnCheckedChangeListener(null)
        // Only a value of exactly 1 shows as on; 0 or any other number shows as off.
        holder.toggle.isChecked = model.value == 1
        holder.label.setTextColor(context.resources.getColor(R.color.black))
        // Each bind creates a fresh listener. Its position is later used to index settingsList
        // when the change is reported.
        holder.toggle.setOnCheckedChangeListener(DrasaVexCheckedListener(this, model, position))
    }

    /**
     * Looks up the row's views once per holder, so binding only updates their contents.
     */
    inner class DrasaVexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tabsParent: LinearLayout = itemView.findViewById(R.id.ll_batch_tabs_parent)
        val label: TextView = itemView.findViewById(R.id.tv_batch_tabs_label)
        val indicator: View = itemView.findViewById(R.id.v_batch_tabs_indicator)
        val icon: ImageView = itemView.findViewById(R.id.iv_batch_tabs_icon)
        val toggle: Switch = itemView.findViewById(R.id.switch_batch_tab)

        init {
            // These are set once per holder rather than per bind, because they don't depend on
            // which setting the row shows.
            tabsParent.setBackgroundResource(R.drawable.shape_rectangle_elevated)
            itemView.setOnClickListener(DrasaVexTabClickListener(this))
        }
    }

    /**
     * Called after the model's value has already been changed to 0 or 1.
     */
    interface DrasaVexListener {
        fun onSettingChanged(model: BatchCoownerSettingsModel)
    }
}
