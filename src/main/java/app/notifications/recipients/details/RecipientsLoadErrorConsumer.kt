package app.notifications.recipients.details

import co.valmera.app.data.network.retrofit.RetrofitException

import io.reactivex.functions.Consumer

class RecipientsLoadErrorConsumer<T>(val presenter: RecipientDetailsPresenterImpl<*>) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {

        // Errors arriving after the view detaches are ignored.
        if (!presenter.isViewAttached)
            return

        (presenter.mvpView as RecipientDetailsView).onStopView()
        // Any throwable that is not a RetrofitException fails this cast. No retry bundle is
        // passed, so onRetry gets none for this tag.
        presenter.handleError(throwable as RetrofitException, null,
                "API_GET_RECIPIENTS_DETAILS")
    }
}
