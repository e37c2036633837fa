/*
 * Adapter for picking students: each row shows a name and a circle background reflecting the
 * model's isSelected flag, and a tap toggles the flag via StudentItemClickListener. Selection
 * lives on the shared model objects. When the context is AssignTestToStudentsActivity, most
 * changes are also reported through selectStudent or deselectStudent.
 */
package app.tutor.assigntest.injection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.deeplink2.ErrorLogger
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity
import co.nedstark.icsa.R

class StudentSelectAdapter(val context: Context, studentList: ArrayList<StudentBaseModel>) :
    RecyclerView.Adapter<StudentSelectAdapter.StudentViewHolder>() {

    private var lastSelectedName:String = ""

    interface Callbacks

    /**
     * Held by reference, so flag changes here show in the caller's model objects too.
     */
    private var students: ArrayList<StudentBaseModel> = studentList
    /**
     * Raised on each bind of a selected row; setStudents and setAllSelected reset it to 0.
     */
    var selectedCount = 0


    inner class StudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView = itemView.findViewById<TextView>(R.id.tv_name)
        val selectedLayout = itemView.findViewById<RelativeLayout>(R.id.rl_selected)
        val topLayout = itemView.findViewById<LinearLayout>(R.id.ll_select_item_top)
    }

    override fun getItemCount(): Int {
        return students.size
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val studentModel: StudentBaseModel = students[position]
        holder.nameView.text = studentModel.name

        if (studentModel.isSelected) {
            selectedCount++
            lastSelectedName = studentModel.name
            holder.selectedLayout.setBackgroundDrawable(ErrorLogger.getDrawable(R.drawable.shape_circle_filled_green, context))
        } else {
            holder.selectedLayout.setBackgroundDrawable(ErrorLogger.getDrawable(R.drawable.shape_circle_filled_white_gray_outline, context))
        }

        // A new listener on each bind keeps a recycled row pointing at its current model.
        holder.topLayout.setOnClickListener(
            StudentItemClickListener(this, studentModel)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_single, parent, false)
        return StudentViewHolder(v)
    }

    /**
     * Rebuilds from an empty list, so detach false leaves no rows. With detach true, each student
     * is added, forced selected when selectAll is set, and reported to the activity if selected.
     * Select-all is checked only for a non-empty, fully selected list; for example, three students
     * with one unselected and selectAll false leave it unchecked.
     */
    fun setStudents(detach: Boolean, students: ArrayList<StudentBaseModel>, selectAll: Boolean) {
        this.students = ArrayList()
        var isAll = true
        if (detach) {
            for (student in students) {
                if (selectAll) student.setIsSelected(selectAll) else if (!student.isSelected) {
                    isAll = false
                }
                if (context is AssignTestToStudentsActivity) {
                    if (student.isSelected) context.selectStudent(student.studentId)
                }
                this.students.add(student)
            }
        }
        selectedCount = 0
        (context as? AssignTestToStudentsActivity)?.setSelectAllChecked(this.students.size > 0 && isAll)
        notifyDataSetChanged()
    }

    fun deselectAll() {
        for (it in students) {
            it.setIsSelected(false)
            (context as? AssignTestToStudentsActivity)?.deselectStudent(it.studentId)
        }
        notifyDataSetChanged()
    }

    fun selectAll() {
        for (it in students) {
            it.setIsSelected(true)
            (context as? AssignTestToStudentsActivity)?.selectStudent(it.studentId)
        }
        notifyDataSetChanged()
    }

    /**
     * Sets every flag but, unlike selectAll and deselectAll, tells the activity nothing.
     */
    fun setAllSelected(isAll: Boolean) {
        for (student in students) {
            student.setIsSelected(isAll)
        }
        selectedCount = 0
        notifyDataSetChanged()
    }

    /**
     * An empty list returns without a redraw. Each student is compared with every id, so a
     * duplicate id reports the same student to the activity twice.
     */
    fun preselectStudents(preselectedIds: ArrayList<Int>) {
        if (preselectedIds.size == 0) return
        for (student in students) {
            for (studentId in preselectedIds) {
                if (student.studentId == studentId) {
                    student.setIsSelected(true)
                    (context as? AssignTestToStudentsActivity)?.selectStudent(student.studentId)
                }
            }
        }
        notifyDataSetChanged()
    }
}
