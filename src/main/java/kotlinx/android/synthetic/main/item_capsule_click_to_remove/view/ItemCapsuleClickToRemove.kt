// Hand-written replacement for the kotlin-android-extensions synthetic accessors
// of res/layout/item_capsule_click_to_remove.xml (import kotlinx.android.synthetic.main.item_capsule_click_to_remove.view.*).
package kotlinx.android.synthetic.main.item_capsule_click_to_remove.view

import android.view.View
import android.widget.TextView
import co.nedstark.icsa.R

/**
 * Defined on View, not Fragment, so it works on any inflated row and searches that row's subtree
 * on each read.
 */
val View.tv_name: TextView
    get() = findViewById(R.id.tv_name)
