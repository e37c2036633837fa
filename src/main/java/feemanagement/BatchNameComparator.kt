/*
 * Orders batches by name while ignoring case, so "algebra" sorts before "Biology".
 */
package feemanagement

import co.valmera.app.data.model.batch.list.BatchList

object BatchNameComparator : Comparator<BatchList> {
    override fun compare(left: BatchList, right: BatchList): Int {
        return left.name.toLowerCase().compareTo(right.name.toLowerCase())
    }
}
