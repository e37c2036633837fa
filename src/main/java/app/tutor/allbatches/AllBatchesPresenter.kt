package app.tutor.allbatches

import app.base.MvpPresenter

/**
 * Status may be null, passed through unchanged to the batch requests.
 */
interface AllBatchesPresenter<V : AllBatchesView> : MvpPresenter<V> {
    fun fetchTutorBatches(status: Int?)
    fun fetchStudentBatches(status: Int?)

    /**
     * Whether the user is a tutor, whose own batches are shown.
     */
    override fun isOnboarded(): Boolean
}
