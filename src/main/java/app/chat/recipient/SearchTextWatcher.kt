package app.chat.recipient

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity

class SearchTextWatcher(private val activity: SelectRecipientActivity) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Empty text is pushed as an empty query, so clearing the field searches again; other text is
     * trimmed first.
     */
    override fun onTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (!TextUtils.isEmpty(str))
            activity.searchSubject?.onNext(str.toString().trim())
        else
            activity.searchSubject?.onNext("")
    }

    override fun afterTextChanged(str: Editable?) {

    }
}
