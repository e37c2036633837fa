/*
 * Posted by SearchTimerTask; searches students with the task's stored query.
 */
package app.tutor.assigntest.injection

class SearchDebounceRunnable(private val task: SearchTimerTask) : Runnable {
    override fun run() {
        task.listener.activity.searchStudents(task.query)
    }

}
