package co.valmera.app.ui.common.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.calendarview.VerticalDayModel;

import app.deeplink2.DateUtils;

import java.util.ArrayList;

/**
 * Months ("yyyy-MM", shown as "Jun 2026") to pick one of; the picked one is marked.
 */
public class VerticalMonthListAdapter extends RecyclerView.Adapter<VerticalMonthListAdapter.MonthViewHolder> {

    public interface OnMonthSelectedListener {
        void onMonthSelected(String yearAndMonth);
    }

    private final ArrayList<VerticalDayModel> months;
    private final OnMonthSelectedListener listener;

    public VerticalMonthListAdapter(ArrayList<VerticalDayModel> months, OnMonthSelectedListener listener) {
        this.months = months;
        this.listener = listener;
    }

    /**
     * Marks the month at that place and tells the listener.
     */
    public void select(int position) {
        for (int i = 0; i < months.size(); i++) {
            months.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
        listener.onMonthSelected(months.get(position).getDay());
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_month, parent, false));
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        VerticalDayModel month = months.get(position);
        holder.tv_month.setText(DateUtils.convertDateFormat(month.getDay(), "yyyy-MM", "MMM yyyy"));
        holder.tv_month.setSelected(month.isSelected());
        holder.tv_month.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_month;

        public MonthViewHolder(View itemView) {
            super(itemView);
            tv_month = itemView.findViewById(R.id.tv_month);
        }
    }
}
