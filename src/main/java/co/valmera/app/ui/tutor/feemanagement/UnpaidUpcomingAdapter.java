/*
 * Shows the instalments of the unpaid and upcoming tabs as a growing list of rows, each with a
 * student, a record, an amount and a due date. Pages are appended as they arrive, and clear
 * empties the list before a reload. When the adapter is selectable, tapping a row flips a selected
 * flag stored on the FeeTransaction itself, and getSelectedTransactions collects the flagged ones.
 * Otherwise a tap is handed to the Listener.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;

import app.deeplink2.DateUtils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * The unpaid or upcoming instalments of the fees tabs: student, record, amount and due date. A
 * student or parent ticks the ones to pay.
 */
public class UnpaidUpcomingAdapter extends RecyclerView.Adapter<UnpaidUpcomingAdapter.ViewHolder> {

    public interface Listener {
        void onTransactionClicked(FeeTransaction transaction);
    }

    private final ArrayList<FeeTransaction> transactions = new ArrayList<>();
    private final Listener listener;
    /**
     * Fixed at construction: true shows the checkboxes and makes a tap tick a row, false hides
     * them and sends taps to listener.
     */
    private final boolean selectable;

    public UnpaidUpcomingAdapter(Listener listener, boolean selectable) {
        this.listener = listener;
        this.selectable = selectable;
    }

    public void addTransactions(List<FeeTransaction> page) {
        // Pages are appended, never merged, so a page fetched twice shows its rows twice.
        transactions.addAll(page);
        notifyDataSetChanged();
    }

    public void clear() {
        transactions.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the flagged transactions in list order, as a new list; an empty list when none are
     * ticked.
     */
    public ArrayList<FeeTransaction> getSelectedTransactions() {
        ArrayList<FeeTransaction> selected = new ArrayList<>();
        for (FeeTransaction transaction : transactions) {
            if (transaction.isSelected()) {
                selected.add(transaction);
            }
        }
        return selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeeTransaction transaction = transactions.get(position);
        // The holder remembers its transaction so a click acts on the row currently bound, not on
        // the one the holder showed before it was reused.
        holder.transaction = transaction;
        holder.tv_student_name.setText(transaction.getStudentName());
        holder.tv_record_name.setText(transaction.getRecordName());
        holder.tv_amount.setText(holder.itemView.getContext().getString(R.string.fee_amount, transaction.getAmount()));
        holder.tv_due_date.setText(holder.itemView.getContext().getString(R.string.due_on,
                DateUtils.formatDate(transaction.getDueDate(), "yyyy-MM-dd", "dd MMM yyyy")));
        holder.cb_select.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // The check state comes from the model on every bind, since holders are reused for other
        // rows.
        holder.cb_select.setChecked(transaction.isSelected());
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Non-static, so each holder reads the adapter's selectable flag and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_student_name;
        public TextView tv_record_name;
        public TextView tv_amount;
        public TextView tv_due_date;
        public CheckBox cb_select;
        public FeeTransaction transaction;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A student or parent ticks the row; a tutor opens what can be done with it.
         */
        public void onRootViewClicked() {
            if (selectable) {
                // The flag is flipped on the model and copied to the checkbox straight away,
                // without notifying the adapter.
                transaction.setSelected(!transaction.isSelected());
                cb_select.setChecked(transaction.isSelected());
            } else {
                listener.onTransactionClicked(transaction);
            }
        }
    }
}
