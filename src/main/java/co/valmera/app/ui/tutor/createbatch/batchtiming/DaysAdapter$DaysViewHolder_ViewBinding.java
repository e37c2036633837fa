/*
 * Connects one DaysAdapter row holder to its item views, filling its eight view fields by id. The
 * start-time and end-time rows also get click listeners built from this binding and the holder.
 * Their views are kept in dayFromView and dayToView so unbind can remove those listeners later.
 * unbind clears every field once and throws on a second call.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.batchtiming.DayStartTimingClickListener;
import app.tutor.batchtiming.DayEndTimingClickListener;

public class DaysAdapter$DaysViewHolder_ViewBinding implements Unbinder {
  public DaysAdapter.DaysViewHolder target;

  public View dayFromView;

  public View dayToView;

  @UiThread
  public DaysAdapter$DaysViewHolder_ViewBinding(final DaysAdapter.DaysViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_day_name = Utils.findRequiredViewAsType(source, R.id.tv_day_name, "field 'tv_day_name'", TextView.class);
    target.switch_day = Utils.findRequiredViewAsType(source, R.id.switch_day, "field 'switch_day'", Switch.class);
    target.ll_no_class = Utils.findRequiredViewAsType(source, R.id.ll_no_class, "field 'll_no_class'", LinearLayout.class);
    target.rl_day_timing = Utils.findRequiredViewAsType(source, R.id.rl_day_timing, "field 'rl_day_timing'", RelativeLayout.class);
    // Required lookups fail with the quoted description when the layout has no such id, so a
    // renamed id shows up as soon as a row is created.
    view = Utils.findRequiredView(source, R.id.rl_day_from, "field 'rl_day_from' and method 'onStartTimingClicked'");
    target.rl_day_from = Utils.castView(view, R.id.rl_day_from, "field 'rl_day_from'", RelativeLayout.class);
    dayFromView = view;
    view.setOnClickListener(new DayStartTimingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_day_to, "field 'rl_day_to' and method 'onEndTimingClicked'");
    target.rl_day_to = Utils.castView(view, R.id.rl_day_to, "field 'rl_day_to'", RelativeLayout.class);
    dayToView = view;
    view.setOnClickListener(new DayEndTimingClickListener(this, target));
    target.tv_day_from_time = Utils.findRequiredViewAsType(source, R.id.tv_day_from_time, "field 'tv_day_from_time'", TextView.class);
    target.tv_day_to_time = Utils.findRequiredViewAsType(source, R.id.tv_day_to_time, "field 'tv_day_to_time'", TextView.class);
  }

  @Override
  public void unbind() {
    DaysAdapter.DaysViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day_name = null;
    target.switch_day = null;
    target.ll_no_class = null;
    target.rl_day_timing = null;
    target.rl_day_from = null;
    target.rl_day_to = null;
    target.tv_day_from_time = null;
    target.tv_day_to_time = null;

    // Removing the click listeners drops their references to this binding and the holder, which
    // the row views would otherwise keep alive.
    dayFromView.setOnClickListener(null);
    dayFromView = null;
    dayToView.setOnClickListener(null);
    dayToView = null;
  }
}
