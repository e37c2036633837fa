/*
 * Click handler that has the content fragment open its payment screen.
 */
package app.content.list

import android.view.View

/**
 * The content's buy button goes to the payment.
 */
class ReloadClickListener(private val fragment: ContentFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.openPaymentScreen()
    }
}
