/*
 * Forwards every text change in a grade field to CustomGradingActivity.onGradeTextChanged. It
 * passes the text and the gradeType given at construction, which tells the fields apart.
 */
package app.grading.settings

import android.text.Editable
import android.text.TextWatcher
import co.valmera.app.ui.common.customgrading.CustomGradingActivity

class GradingTextWatcher(val activity: CustomGradingActivity, private val gradeType: Int): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        CustomGradingActivity.onGradeTextChanged(activity, s.toString(), gradeType)
    }

    override fun afterTextChanged(s: Editable) {

    }
}
