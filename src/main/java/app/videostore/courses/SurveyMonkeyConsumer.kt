/*
 * Handles the survey hash response only when the view is attached and data is present. A positive
 * type with a context may open the carried deeplink, while type 0 shows the survey. Any exception
 * raised during this handling is printed and swallowed.
 */
package app.videostore.courses

import android.content.Context
import android.text.TextUtils
import app.deeplink2.DeeplinkRouter
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.SurveyMonkey.SurveyMonkeyHash
import io.reactivex.functions.Consumer

class SurveyMonkeyConsumer(private val presenter: CoursesTabPresenter<*>, private val context: Context?) : Consumer<SurveyMonkeyHash> {
    override fun accept(surveyMonkeyHash: SurveyMonkeyHash) {
        if (presenter.isViewAttached && surveyMonkeyHash.data != null) {
            try {
                // The else branch covers a null context or a type of 0 or less, and only type 0
                // then shows the survey; negative types, and positive types without a context, do
                // nothing.
                if (context != null && surveyMonkeyHash.data!!.type > 0) {
                    // the deeplink is opened at most once per app session
                    if (ValmeraApplication.shouldOpenCourseDeeplink) {
                        ValmeraApplication.shouldOpenCourseDeeplink = false
                        // For type 1, a hash equal to the one stored under key 3 means this
                        // deeplink was already opened, so it is skipped, yet the flag stays
                        // cleared.
                        if (surveyMonkeyHash.data!!.type == 1 && presenter.getDataManager().getDeeplinkHash(3) == surveyMonkeyHash.data!!.deeplinkHash) {
                            return
                        }
                        // A deeplink without a screen opens nothing and stores no hash.
                        if (surveyMonkeyHash.data!!.deeplink != null && !TextUtils.isEmpty(surveyMonkeyHash.data!!.deeplink!!.screen)) {
                            presenter.getDataManager().setDeeplinkHash(surveyMonkeyHash.data!!.deeplinkHash, 3)
                            DeeplinkRouter.openDeeplink(context, surveyMonkeyHash.data!!.deeplink!!, presenter.getDataManager().userType)
                        }
                    }
                } else {
                    if (surveyMonkeyHash.data!!.type == 0) {
                        presenter.mvpView.showSurvey(surveyMonkeyHash.data!!.surveyHash)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
