package app.jwplayer

import co.valmera.app.data.model.jwplayer.JWVideoData
import io.reactivex.functions.Consumer

/**
 * Shows fetched video details, ignoring the result if the view has detached meanwhile.
 */
class VideoDataSuccessConsumer(private val mPresenter: JWPlayerPresenter<*>) :
    Consumer<JWVideoData> {
    @Throws(Exception::class)
    override fun accept(jwVideoData: JWVideoData) {
        if (!mPresenter.isViewAttached) {
            return
        }
        // Ends the state started by showProgressDialog in loadVideoData before showing the details.
        mPresenter.mvpView.onStopView()
        mPresenter.mvpView.showVideoDetails(jwVideoData.jwVideoDetails)
    }
}
