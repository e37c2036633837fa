package app.payment.selection

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import co.valmera.app.ui.common.utils.multipleselection.MultipleSelectionActivity

class SearchTextWatcher(private val activity: MultipleSelectionActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Empty text is emitted as an empty query, so clearing the box resets the filter.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!TextUtils.isEmpty(s)) {
            // The query is trimmed before it is emitted, so padding with spaces matches the same
            // items.
            activity.searchSubject?.onNext(s.toString().trim())
        } else {
            activity.searchSubject?.onNext("")
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
