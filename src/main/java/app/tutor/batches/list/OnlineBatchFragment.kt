/*
 * Shows one batch as a thumbnail and a name, and opens its detail screen when the fragment's view
 * is tapped. The batch arrives in the arguments Bundle under PARAM_BATCH, which only newInstance
 * fills. initViews reads it back as a BatchBaseModel, so it needs those arguments and a created
 * view before it runs.
 */
package app.tutor.batches.list

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ViewIds
import app.base.BaseFragment
import app.deeplink2.ImageLoader
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.student.StudentBatchList
import co.nedstark.icsa.R

class OnlineBatchFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_online_batch, container, false)
    }

    companion object OnlineBatchFragmentCompanion {
        fun newInstance(batch: BatchList): OnlineBatchFragment {
            val args = Bundle()
            args.putParcelable("PARAM_BATCH", batch)
            val fragment = OnlineBatchFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores a StudentBatchList under the same key as the BatchList overload; initViews casts
         * whatever is stored to BatchBaseModel, so the stored object must be one or the cast
         * throws ClassCastException.
         */
        fun newInstance(batch: StudentBatchList): OnlineBatchFragment {
            val args = Bundle()
            args.putParcelable("PARAM_BATCH", batch)
            val fragment = OnlineBatchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews(view: View?) {
        val batch = arguments!!.getParcelable<Parcelable>("PARAM_BATCH") as BatchBaseModel
        ImageLoader.loadImage(
            this.view?.findViewById<ImageView>(ViewIds.iv_thumbnail),
            batch.imageUrl,
            R.drawable.course_placeholder
        )
        this.view!!.findViewById<TextView>(ViewIds.tv_batch_name).text = batch.name
        // Here view is the method's parameter, which shadows the fragment's view property used
        // above.
        view?.setOnClickListener(OpenBatchDetailClickListener(this, batch))
    }
}
