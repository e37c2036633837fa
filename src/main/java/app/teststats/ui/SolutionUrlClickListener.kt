/*
 * Click listener that opens CMSWebviewActivity and passes the stats' solutionUrl under the
 * PARAM_CMS_URL extra.
 */
package app.teststats.ui

import android.content.Intent
import android.view.View
import co.valmera.app.data.model.tests.student.StudentTestStatsv2
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity

class SolutionUrlClickListener(val activity: StoreTestStatsActivity?, val stats: StudentTestStatsv2?) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Both arguments are nullable but forced with !!, so a null activity or stats throws here
        // on click.
        activity!!.startActivity(Intent(activity, CMSWebviewActivity::class.java).putExtra("PARAM_CMS_URL", stats!!.solutionUrl))
    }
}
