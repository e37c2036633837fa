/*
 * Puts selected batches before unselected ones; the arguments are swapped so true compares lower
 * than false.
 */
package feemanagement

import co.valmera.app.data.model.batch.list.BatchList

object SelectedFirstComparator : Comparator<BatchList> {
    override fun compare(left: BatchList, right: BatchList): Int {
        return java.lang.Boolean.compare(right.isSelected, left.isSelected)
    }
}
