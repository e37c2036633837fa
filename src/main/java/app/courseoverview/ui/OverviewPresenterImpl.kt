/*
 * Turns course overview actions into authenticated backend calls and sends each outcome back to
 * the view. Each call shows a progress dialog, subscribes on the io scheduler and delivers its
 * result on the ui scheduler. It keeps its subscription in compositeDisposable so all of them can
 * be cleared together. Request bodies come from the two build helpers as Gson JsonObjects. onRetry
 * replays one of the three calls from values read out of a Bundle under fixed keys.
 */
package app.courseoverview.ui

import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import co.nedstark.icsa.R
import co.valmera.app.data.network.retrofit.RetrofitException
import java.io.IOException
import javax.inject.Inject

class OverviewPresenterImpl<V : OverviewView> @Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    OverviewPresenter<V> {

    // Runs the API call named by requestType with the parameters stored in bundle
    override fun onRetry(bundle: Bundle?, requestType: String?) {
        // A null or unknown requestType does nothing. For the three known types a null bundle
        // throws. Missing int or long keys read as 0.
        when (requestType) {
            "API_PURCHASE_COURSE" -> {
                bundle!!.run {
                    // The transaction id is forced non-null, so a bundle without
                    // PARAM_TRANSACTION_ID throws here and no purchase is sent.
                    purchaseCourse(getInt("PARAM_COURSE_ID"), getString("PARAM_TRANSACTION_ID")!!, getLong(
                        "PARAM_AMOUNT"))
                }
            }
            "API_GET_OVERVIEW" -> {
                bundle!!.run {
                    // The affiliate flag is stored under PARAM_TO_STORE_EVENT and reads as false
                    // when that key is absent.
                    val isAffiliateUser = getBoolean("PARAM_TO_STORE_EVENT", false)
                    fetchOverview(getInt("PARAM_COURSE_ID"), isAffiliateUser)
                }
            }
            "API_ADD_COURSE_TO_LIBRARY" -> {
                bundle!!.run {
                    addCourseToLibrary(getInt("PARAM_COURSE_ID"))
                }
            }
        }
    }

    override fun purchaseCourse(courseId: Int, razorpayTransactionId: String, mAmount: Long) {
        // The dialog is shown before subscribing, and nothing in this method hides it.
        mvpView.showProgressDialog()
        // The request body is built from the three arguments. Success goes to
        // EnrollSuccessConsumer and failures go to the lambda below.
        compositeDisposable.add(dataManager
            .subscribeCourse(dataManager.authToken, buildPurchaseParams(courseId, razorpayTransactionId, mAmount))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                EnrollSuccessConsumer<Any>(this),
                (Consumer { throwable: Throwable? ->
                    val e = throwable as Throwable
                    if (e is HttpException) {
                        e.printStackTrace()
                        // Only a 422 response gets its own handling: the error body is parsed as
                        // JSON and its message field is shown. Other statuses and non-HTTP errors
                        // go to handleError.
                        if (((e as HttpException).code() == 422)) {
                            val responseBody = (e as HttpException).response()!!
                                .errorBody()!!
                            // If the body is not JSON or has no message field, the error goes to
                            // handleError.
                            try {
                                val errorBody = JSONObject(
                                    responseBody.string()
                                )
                                val message = errorBody.getString("message")
                                mvpView.showMessage(message)
                            } catch (e1: Exception) {
                                handleError(e as RetrofitException, null, null)
                            }
                        } else {
                            handleError(e as RetrofitException, null, null)
                        }
                    } else {
                        handleError(e as RetrofitException, null, null)
                    }
                } as Consumer<Throwable>)))
    }

    /**
     * For example, courseId 42 gives {"courseId":42}.
     */
    fun buildCourseIdParams(courseId: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("courseId", courseId)
        return jsonObject
    }

    /**
     * For example, 42, "t1" and 1500 give
     * {"courseId":42,"paymentTransactionId":"t1","totalAmount":1500}. The amount is sent exactly
     * as passed.
     */
    fun buildPurchaseParams(courseId: Int, transactionId: String, mAmount: Long): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("courseId", courseId)
        jsonObject.addProperty("paymentTransactionId", transactionId)
        jsonObject.addProperty("totalAmount", mAmount)
        return jsonObject
    }

    override fun fetchOverview(courseId: Int, isAffiliateUser: Boolean) {
        mvpView.showProgressDialog()
        compositeDisposable.add(dataManager
            .getCourseOverview(dataManager.authToken, courseId, isAffiliateUser)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe((Consumer { response: GetOverviewModel? ->
                val overviewModel = response as GetOverviewModel
                // status is compared ignoring case, so "SUCCESS" also passes. A successful status
                // with no course model still counts as an error and reports R.string.api_error.
                if (overviewModel.status.equals("success", ignoreCase = true)
                    && overviewModel.overViewCourseModel != null
                ) {
                    mvpView.showOverview(overviewModel.overViewCourseModel!!)
                } else {
                    mvpView.onError(R.string.api_error)
                }
            } as Consumer<GetOverviewModel>),
                (Consumer { throwable: Throwable? ->
                    val e = throwable as Throwable
                    val errorMessage: String?
                    if (e is HttpException) {
                        e.printStackTrace()
                        // A 401 shows the server's message field through showErrorMessage.
                        // purchaseCourse handles 422 instead, through showMessage.
                        if (((e as HttpException).code() == 401)) {
                            val re = (e as HttpException).response()!!
                                .errorBody()
                            try {
                                val jObjError = JSONObject(re!!.string())
                                val message = jObjError.getString("message")
                                mvpView.showErrorMessage(message)
                            } catch (e1: Exception) {
                                // If the body can't be read or parsed, the exception's own message
                                // is shown in place of the server's.
                                errorMessage = e1.message
                                mvpView.showMessage(errorMessage!!)
                            }
                        } else {
                            // Any status other than 401 goes to the shared handleError path.
                            handleError(e as RetrofitException, null, null)
                        }
                    } else {
                        handleError(e as RetrofitException, null, null)
                    }
                } as Consumer<Throwable>)))
    }

    override fun addCourseToLibrary(courseId: Int) {
        mvpView.showProgressDialog()
        compositeDisposable.add(dataManager
            .addCourseToLibrary(dataManager.authToken, buildCourseIdParams(courseId))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                AddCourseSuccessConsumer<Any>(this),
                (Consumer { throwable: Throwable ->
                    if (throwable is RetrofitException) {
                        handleError(throwable, null, null)
                    } else if (throwable is HttpException) {
                        try {
                            val errorResponse =
                                throwable.response()!!.errorBody()!!.string()
                            val jsonObject = JSONObject(errorResponse)
                            mvpView.showMessage(jsonObject.getString("message"))
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                } as Consumer<Throwable?>)))
    }

    companion object
}
