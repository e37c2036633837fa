/*
 * Pushes the trimmed text of the watched field into the activity's search subject on every change.
 * The before and after callbacks do nothing. If getSearchSubject returns null, the text is
 * dropped.
 */
package app.chat.group

import android.text.Editable
import android.text.TextWatcher
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity

class SearchTextWatcher(private var activity: CreateGroupActivity) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) = Unit

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text arrives in the subject as the string "null".
        CreateGroupActivity.getSearchSubject(activity)?.onNext(text.toString().trim())
    }
}
