package app.chat.recipient

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity

class SearchTextWatcher(private val activity: SelectRecipientActivity) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Empty text is never pushed, so clearing the field does not trigger a new search; other text
     * is trimmed first.
     */
    override fun onTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (!TextUtils.isEmpty(str))
            activity.searchSubject?.onNext(str.toString().trim())
    }

    override fun afterTextChanged(str: Editable?) {

    }
}
