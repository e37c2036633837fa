// Hand-written replacement for the kotlin-android-extensions synthetic accessors of
// res/layout/layout_bottom_sheet_payment_filters.xml
// (import kotlinx.android.synthetic.main.layout_bottom_sheet_payment_filters.view.*).
package kotlinx.android.synthetic.main.layout_bottom_sheet_payment_filters.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.nedstark.icsa.R

/**
 * These take the bottom sheet's inflated root View, so they work without any fragment view; each
 * read runs findViewById on that root again.
 */
val View.tv_heading: TextView get() = findViewById(R.id.tv_heading)
val View.tv_batches_count: TextView get() = findViewById(R.id.tv_batches_count)
/**
 * A missing id throws NullPointerException in the non-null getter; a view of another class throws
 * ClassCastException.
 */
val View.btn_apply_payment_filter: Button get() = findViewById(R.id.btn_apply_payment_filter)
val View.tv_select_all: TextView get() = findViewById(R.id.tv_select_all)
val View.tv_clear_all: TextView get() = findViewById(R.id.tv_clear_all)
val View.iv_close: ImageView get() = findViewById(R.id.iv_close)
val View.ll_date: LinearLayout get() = findViewById(R.id.ll_date)
/**
 * Typed as RecyclerView, so the caller can set an adapter without a cast.
 */
val View.rv_batches: RecyclerView get() = findViewById(R.id.rv_batches)
