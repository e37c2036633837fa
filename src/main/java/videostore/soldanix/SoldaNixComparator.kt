/*
 * Sorts SoldaNixModel items by ascending order; both orders must be non-null, and one shared
 * instance is exposed.
 */
package videostore.soldanix

import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel

class SoldaNixComparator : Comparator<SoldaNixModel> {
    override fun compare(lhs: SoldaNixModel, rhs: SoldaNixModel): Int {
        // Example: orders 2 and 5 give -3, so the first item sorts before the second.
        return lhs.order!! - rhs.order!!
    }

    companion object {
        val instance: SoldaNixComparator = SoldaNixComparator()
    }
}
