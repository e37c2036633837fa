/*
 * Presenter contract: load a batch's students, optionally filtered by search text.
 */
package app.tutor.assigntest.injection

import app.base.MvpPresenter

interface StudentListPresenter<V : StudentListView> : MvpPresenter<V> {
    fun loadStudents(batchId: String?, searchText: String?)
}
