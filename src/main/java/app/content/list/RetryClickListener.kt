/*
 * Click handler that has the content fragment open its payment screen.
 */
package app.content.list

import android.view.View

/**
 * The buy sheet's button goes to the payment.
 */
class RetryClickListener(private val fragment: ContentFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.openPaymentScreen()
    }
}
