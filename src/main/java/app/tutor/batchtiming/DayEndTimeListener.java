/*
 * Applies a picked end time to one DaysAdapter row by storing it, showing it and forwarding it.
 */
package app.tutor.batchtiming;

import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.tutor.createbatch.batchtiming.DaysAdapter;

import app.deeplink2.DateUtils;

import app.payment.picker.TimePickedListener;

public class DayEndTimeListener implements TimePickedListener{

    private final DaysAdapter.DaysViewHolder holder;
    private final Day day;

    public DayEndTimeListener(DaysAdapter.DaysViewHolder holder, Day day){
        this.holder = holder;
        this.day =day;
    }

    @Override
    public void onTimePicked(int hour, int minute) {

        // The Day and the adapter receive the padded hour and minute with seconds fixed at ":00".
        // tv_day_to_time shows only the formatTime result.
        String selectedTime = DateUtils.padZero(String.valueOf(hour)) + ":" +
                DateUtils.padZero(String.valueOf(minute)) + ":00";
        String time = DateUtils.formatTime(selectedTime);
        day.setDayEndTime(selectedTime);
        holder.tv_day_to_time.setText(time);
        DaysAdapter.forwardEndTime(holder.adapter, selectedTime);
    }
}
