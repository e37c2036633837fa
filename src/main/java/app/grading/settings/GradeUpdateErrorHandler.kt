/*
 * Error handler for a grade update. A 406 status only stops the loader. Any other error goes to
 * handleError, tagged API_UPDATE_GRADES.
 */
package app.grading.settings

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import io.reactivex.functions.Consumer

class GradeUpdateErrorHandler(
    private val presenter: GradingSettingsPresenter<*>,
    private val settings: JsonObject
): Consumer<Throwable>{

    override fun accept(error: Throwable?) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.mvpView.onStopView()
        error as RetrofitException
        if(error.statusCode != 406){
            val bundle = Bundle()
            // The settings are stored as a JSON string, which onRetry parses back into a
            // JsonObject to resend.
            bundle.putString("PARAM_JSON_OBJ", settings.toString())
            presenter.handleError(error, bundle, "API_UPDATE_GRADES")
        }
    }
}
