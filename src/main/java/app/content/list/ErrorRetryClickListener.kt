/*
 * Click handler that asks the content fragment to show its buy sheet.
 */
package app.content.list

import android.view.View

/**
 * The top video of a course not bought yet offers the course for sale.
 */
class ErrorRetryClickListener(private val fragment: ContentFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.showBuySheet()
    }
}
