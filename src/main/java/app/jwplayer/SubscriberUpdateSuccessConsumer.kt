/*
 * Handles a successful subscriber activity update. Only calls flagged by updateSubscriber, meaning
 * VIEW activity, have a visible effect.
 */
package app.jwplayer

import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse

import io.reactivex.functions.Consumer

class SubscriberUpdateSuccessConsumer(
    private val mPresenter: JWPlayerPresenter<*>,
    private val mUpdateFlag: Boolean
) : Consumer<SubscriberUpdateResponse> {
    @Throws(Exception::class)
    override fun accept(subscriberUpdateResponse: SubscriberUpdateResponse) {
        if (!mPresenter.isViewAttached) {
            return
        }
        if (mUpdateFlag) {
            mPresenter.dataManager.setRetryEnabled(true)
            // Throws if the response carries no updatedResponse.
            mPresenter.mvpView.showUpdatedResponse(subscriberUpdateResponse.updatedResponse!!.updatedResponseData)
        }
    }
}
