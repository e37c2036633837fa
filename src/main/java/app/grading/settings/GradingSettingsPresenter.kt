/*
 * Loads and saves grading settings through the data manager. Each request runs on the io scheduler
 * and delivers its result on the ui scheduler. Results go to separate consumer classes, which stop
 * the loader and update the view. Errors go to handler classes, which call handleError with a tag.
 * onRetry maps those tags back to the call that failed.
 */
package app.grading.settings

import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.StringUtils
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class GradingSettingsPresenter<V: GradingView>
@Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
): BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
), GradingPresenterContract<V> {
    /**
     * Progress shows first. When no view is attached nothing is requested, because the whole chain
     * sits inside mvpView?.apply.
     */
    override fun fetchGrades() {
        mvpView?.apply {
            showProgressDialog()
            compositeDisposable.add(
                dataManager.getGradeStats(dataManager.authToken)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        GradeFetchConsumer(this@GradingSettingsPresenter),
                        GradeFetchErrorHandler(this@GradingSettingsPresenter)
                    )
            )
        }
    }

    /**
     * The same settings object is also given to the error handler, so a retry can resend it.
     */
    override fun updateGrades(settings: JsonObject) {
        mvpView?.apply {
            showProgressDialog()
            compositeDisposable.add(
                dataManager.updateGradeStats(dataManager.authToken, settings)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        GradeUpdateConsumer(this@GradingSettingsPresenter),
                        GradeUpdateErrorHandler(
                            this@GradingSettingsPresenter,
                            settings
                        )
                    )
            )
        }
    }

    /**
     * API_GET_GRADES fetches again. API_UPDATE_GRADES rebuilds the update body from the
     * PARAM_JSON_OBJ string and resends it only when that string is non-empty. Other tags, and a
     * null tag, do nothing.
     */
    override fun onRetry(optionalBundle: Bundle?, tag: String?) {
        tag?.apply {
            when(tag) {
                "API_GET_GRADES" -> {
                    fetchGrades()
                }
                "API_UPDATE_GRADES" -> {
                    val jsonGradeSettings =
                        JsonParser().parse(
                            optionalBundle?.getString("PARAM_JSON_OBJ", "")
                        )
                    if (StringUtils.isTextNotEmpty(optionalBundle?.getString("PARAM_JSON_OBJ", ""))) {
                        updateGrades(jsonGradeSettings as JsonObject)
                    }
                }
                else -> {}
            }
        }
    }

    companion object Companion
}
