package app.drasavex

import android.view.View

class DrasaVexTabClickListener(val holder: DrasaVexAdapter.DrasaVexViewHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        val pos = holder.adapterPosition
        // NO_POSITION (-1) means the holder is not bound to a row.
        if (pos == -1) return
        // Row clicks do nothing; settings change through the switch

    }
}
