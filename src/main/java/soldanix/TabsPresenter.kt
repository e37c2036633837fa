/*
 * Presenter contract for loading and saving a batch's tab order by batch code.
 */
package soldanix

import app.base.MvpPresenter
import app.base.MvpView
import com.google.gson.JsonObject

interface TabsPresenter<V:MvpView>:MvpPresenter<V> {
    fun fetchTabsOrder(batchCode: String)
    fun saveTabsOrder(jsonTabsObject: JsonObject, batchCode: String)
}
