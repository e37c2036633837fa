/*
 * Connects BatchTimingFragment to its layout by looking up the days list and the done button by id
 * and storing them in the fragment's fields. It also puts a click listener, built from this
 * binding and the fragment, on the button. unbind reverses that once by clearing the fields and
 * the listener; a second call throws because target is already null.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.batchtiming.BatchTimingDoneClickListener;

public class BatchTimingFragment_ViewBinding implements Unbinder {
  public BatchTimingFragment target;

  public View doneView;

  @UiThread
  public BatchTimingFragment_ViewBinding(final BatchTimingFragment target, View source) {
    this.target = target;

    View view;
    target.rv_days = Utils.findRequiredViewAsType(source, R.id.rv_days, "field 'rv_days'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.b_done, "field 'b_done' and method 'onDoneClicked'");
    target.b_done = Utils.castView(view, R.id.b_done, "field 'b_done'", Button.class);
    doneView = view;
    view.setOnClickListener(new BatchTimingDoneClickListener(this, target));
  }

  @Override
  public void unbind() {
    BatchTimingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_days = null;
    target.b_done = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
