/*
 * Lists the days as rows with a switch and, for selected days, a start and an end time, editing
 * the Day objects of the list it was given. Toggling a switch writes the selection into the Day
 * and flips which of the timing block and the no-class block is visible; onBindViewHolder repeats
 * that from the model. Tapping a time opens a TimePickerDialog preset to that day's time, with a
 * listener built from the holder and the day. The first start time and the first end time passed
 * to forwardStartTime and forwardEndTime are copied to every day.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.valmera.app.data.model.days.Day;
import co.nedstark.icsa.R;

import app.base.BaseFragment;
import app.payment.dialog.TimePickerDialog;
import app.tutor.batchtiming.DayStartTimeListener;
import app.tutor.batchtiming.DayEndTimeListener;
import app.deeplink2.DateUtils;

import java.util.ArrayList;

public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.DaysViewHolder> {

    public ArrayList<Day> days;

    public BaseFragment fragment;

    /**
     * Each flag is set after the first bulk copy of its time and never cleared here, so only the
     * first start or end time reaching the adapter fills all days.
     */
    public boolean startTimeApplied = false;
    public boolean endTimeApplied = false;
    /**
     * When false, setStartTimeForAll and setEndTimeForAll do nothing.
     */
    public boolean editable = false;

    public DaysAdapter(BaseFragment fragment, ArrayList<Day> days, boolean editable) {
        this.fragment = fragment;
        this.days = days;
        this.editable = editable;
    }

    @NonNull
    @Override
    public DaysViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_batch_timing, parent, false);
        return new DaysViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DaysViewHolder holder, int position) {
        Day day = days.get(position);
        holder.tv_day_name.setText(day.getDayText());
        holder.switch_day.setChecked(day.isSelected());
        if(day.isSelected()){
            holder.rl_day_timing.setVisibility(View.VISIBLE);
            holder.ll_no_class.setVisibility(View.GONE);
        }else{
            holder.rl_day_timing.setVisibility(View.GONE);
            holder.ll_no_class.setVisibility(View.VISIBLE);
        }
        // Times are kept as strings in Day and shown through DateUtils.formatTime, whatever the
        // day's selection.
        holder.tv_day_from_time.setText(DateUtils.formatTime(day.getDayStartTime()));
        holder.tv_day_to_time.setText(DateUtils.formatTime(day.getDayEndTime()));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Returns the same list the adapter edits, so the fragment sees switch changes and picked
     * times.
     */
    public ArrayList<Day> getDays() {
        return days;
    }

    public class DaysViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_day_name;

        public Switch switch_day;

        public LinearLayout ll_no_class;

        public RelativeLayout rl_day_timing;

        public RelativeLayout rl_day_from;

        public RelativeLayout rl_day_to;

        public TextView tv_day_from_time;

        public TextView tv_day_to_time;

        /**
         * The adapter of this row, which the time listeners tell of a picked time.
         */
        public final DaysAdapter adapter = DaysAdapter.this;

        public DaysViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            switch_day.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The switch change goes straight into the Day at this row's position, which is
                // how onDoneClicked later counts selected days.
                days.get(getAdapterPosition()).setSelected(isChecked);
                if(isChecked){
                    rl_day_timing.setVisibility(View.VISIBLE);
                    ll_no_class.setVisibility(View.GONE);
                }else{
                    rl_day_timing.setVisibility(View.GONE);
                    ll_no_class.setVisibility(View.VISIBLE);
                }
            });
        }

        public void onStartTimingClicked() {
            Day day = days.get(getAdapterPosition());
            TimePickerDialog timePickerDialog = new TimePickerDialog();
            // Splits the stored start time with Day.getHour and Day.getMinute so the picker opens
            // on the current value.
            timePickerDialog.setTime(Day.getHour(day.getDayStartTime()), Day.getMinute(day.getDayStartTime()), false);
            timePickerDialog.setListener(new DayStartTimeListener(this, day));
            // Shown through the fragment's child fragment manager, so the dialog belongs to the
            // fragment hosting this list.
            timePickerDialog.showPicker(fragment.getChildFragmentManager(), TimePickerDialog.TAG);
        }

        public void onEndTimingClicked() {
            Day day = days.get(getAdapterPosition());
            TimePickerDialog timePickerDialog = new TimePickerDialog();
            timePickerDialog.setTime(Day.getHour(day.getDayEndTime()), Day.getMinute(day.getDayEndTime()), false);
            timePickerDialog.setListener(new DayEndTimeListener(this, day));
            timePickerDialog.showPicker(fragment.getChildFragmentManager(), TimePickerDialog.TAG);
        }
    }

    // Applies the start time to every day, only once and only when editable.
    public final void setStartTimeForAll(String startTime) {
        // For example, with editable true and three days, a first call sets all three start times,
        // sets startTimeApplied and redraws the rows. A second call with another time returns here
        // and changes nothing.
        if(startTimeApplied || !editable) return;
        for(Day d: days){
            d.setDayStartTime(startTime);
        }
        startTimeApplied = true;
        notifyDataSetChanged();
    }

    // Applies the end time to every day, only once and only when editable.
    public final void setEndTimeForAll(String endTime) {
        if(endTimeApplied || !editable) return;
        for(Day d: days){
            d.setDayEndTime(endTime);
        }
        endTimeApplied = true;
        // Refreshes the whole list, since every row's shown time may have changed.
        notifyDataSetChanged();
    }

    /**
     * A time picked in one row, handed to the adapter, which applies the first one to every day.
     */
    public static void forwardStartTime(DaysAdapter adapter, String startTime) {
        adapter.setStartTimeForAll(startTime);
    }

    /**
     * Same as forwardStartTime, for the end time: only the first end time passed in reaches all
     * days.
     */
    public static void forwardEndTime(DaysAdapter adapter, String endTime) {
        adapter.setEndTimeForAll(endTime);
    }
}
