/*
 * On swipe-to-refresh, reruns setupAcceptButton, which refetches updates for a valid course id.
 */
package app.courseoverview.presenter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(val fragment: CourseUpdatesFragment): SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.setupAcceptButton()

    }

}
