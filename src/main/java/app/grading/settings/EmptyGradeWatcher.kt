/*
 * Watches a grade text field on the custom grading screen. Empty input shows a message, and a
 * positive number puts the grade F minimum back to "0" with a warning. Only onTextChanged does any
 * work; the other two callbacks are empty.
 */
package app.grading.settings

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.data.repository.ViewIds
import co.valmera.app.ui.common.customgrading.CustomGradingActivity

class EmptyGradeWatcher(val activity: CustomGradingActivity): TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Typing any positive number resets the grade F minimum field to "0". Input that is not a
     * number is ignored.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if(sequence.toString().isEmpty()){
            activity.showMessage("Value cant be empty")
        }else{
            if((sequence.toString().toDoubleOrNull() ?: 0.0) > 0){
                // The grade F row is looked up on the activity at each change, and then its et_min
                // field is found inside that row.
                val gradeF = activity.findViewById<View>(ViewIds.layout_grade_f)
                gradeF.findViewById<EditText>(ViewIds.et_min).setText("0")
                activity.showMessage("Value must be 0")
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {

    }
}
