/*
 * Applies a picked start time to one DaysAdapter row. It mirrors the end-time listener.
 */
package app.tutor.batchtiming;

import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.tutor.createbatch.batchtiming.DaysAdapter;

import app.deeplink2.DateUtils;

import app.payment.picker.TimePickedListener;

public class DayStartTimeListener implements TimePickedListener{
    private final DaysAdapter.DaysViewHolder holder;
    private final Day day;

    public DayStartTimeListener(DaysAdapter.DaysViewHolder holder, Day day){
        this.holder = holder;
        this.day = day;
    }

    @Override
    public void onTimePicked(int hour, int minute) {
        // The padded hour and minute plus ":00" seconds are stored through setDayStartTime and
        // sent to forwardStartTime. tv_day_from_time shows only the formatTime result.
        String selectedTime = DateUtils.padZero(String.valueOf(hour)) + ":" +
                DateUtils.padZero(String.valueOf(minute)) + ":00";
        String time = DateUtils.formatTime(selectedTime);
        day.setDayStartTime(selectedTime);
        holder.tv_day_from_time.setText(time);
        DaysAdapter.forwardStartTime(holder.adapter, selectedTime);
    }
}
