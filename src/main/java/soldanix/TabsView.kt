/*
 * Screen callbacks that the tab consumers call after a save or a load.
 */
package soldanix

import app.base.MvpView
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings

interface TabsView : MvpView {
    fun onTabsSaved()
    fun showTabsOrder(soldaNixOrderSettings: SoldaNixOrderSettings)

}
