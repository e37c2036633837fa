/*
 * Feeds the paid tab's list. Pages of FeeTransaction are appended to one list, and each row shows
 * the student, the record, the amount and a paid-on line built from the paid date and the payment
 * mode. Each holder keeps the transaction it last showed, so a tap on the row hands that
 * transaction to the listener passed in by the fragment.
 */
package co.valmera.app.ui.tutor.feemanagement.paid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.tutor.feemanagement.UnpaidUpcomingAdapter;

import app.deeplink2.DateUtils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * The paid instalments: student, record, amount, and when and how each was paid.
 */
public class PaidAdapter extends RecyclerView.Adapter<PaidAdapter.ViewHolder> {

    /**
     * Grows by whole pages and is emptied only by clear; addTransactions with an empty page still
     * redraws but adds nothing.
     */
    private final ArrayList<FeeTransaction> transactions = new ArrayList<>();
    private final UnpaidUpcomingAdapter.Listener listener;

    public PaidAdapter(UnpaidUpcomingAdapter.Listener listener) {
        this.listener = listener;
    }

    public void addTransactions(List<FeeTransaction> page) {
        transactions.addAll(page);
        notifyDataSetChanged();
    }

    public void clear() {
        transactions.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeeTransaction transaction = transactions.get(position);
        // Holders are reused for other positions, so the transaction is set on every bind;
        // otherwise a tap would report the row shown before.
        holder.transaction = transaction;
        holder.tv_student_name.setText(transaction.getStudentName());
        holder.tv_record_name.setText(transaction.getRecordName());
        holder.tv_amount.setText(holder.itemView.getContext().getString(R.string.fee_amount, transaction.getAmount()));
        // The paid date is read as yyyy-MM-dd and shown as dd MMM yyyy inside the paid_on text,
        // next to the payment mode.
        holder.tv_due_date.setText(holder.itemView.getContext().getString(R.string.paid_on,
                DateUtils.formatDate(transaction.getPaidOn(), "yyyy-MM-dd", "dd MMM yyyy"), transaction.getPaymentMode()));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Not static, so onRootViewClicked can reach the adapter's listener; ButterKnife.bind fills
     * its fields through the row's binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_student_name;
        public TextView tv_record_name;
        public TextView tv_amount;
        public TextView tv_due_date;
        public FeeTransaction transaction;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onRootViewClicked() {
            listener.onTransactionClicked(transaction);
        }
    }
}
