package app.grading.settings

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class GradeFetchErrorHandler(private val presenter: GradingSettingsPresenter<*>): Consumer<Throwable>{

    override fun accept(error: Throwable?) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.mvpView.onStopView()
        error as RetrofitException
        // A 406 status only stops the loader. Other errors go to handleError with a retry tag.
        if(error.statusCode != 406){
            val bundle = Bundle()
            presenter.handleError(error, bundle, "API_GET_GRADES")
        }
    }
}
