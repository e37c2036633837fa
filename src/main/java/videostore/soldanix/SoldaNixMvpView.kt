/*
 * View callback that receives the loaded SoldaNixOrderSettings for display.
 */
package videostore.soldanix

import app.base.MvpView
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings

interface SoldaNixMvpView : MvpView {
    fun showSoldaNix(soldaNixOrderSettings: SoldaNixOrderSettings)
}
