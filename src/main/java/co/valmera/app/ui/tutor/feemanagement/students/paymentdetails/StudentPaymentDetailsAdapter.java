/*
 * Lists the instalments held by the presenter, which owns the data. The adapter keeps no copy, so
 * each row reflects whatever getTransactions returns at bind time. Each row shows record, amount
 * and a status line built from the due date. The holder forwards row taps and link taps to the
 * Listener with that row's transaction.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;

import app.deeplink2.AppConstants;
import app.feemanagement.paymentdetails.PaymentDetailsPresenter;

import butterknife.ButterKnife;

/**
 * A student's instalments: record, amount, due date and whether each is paid, due or overdue.
 */
public class StudentPaymentDetailsAdapter extends RecyclerView.Adapter<StudentPaymentDetailsAdapter.StudentPaymentDetailsViewHolder> {

    /**
     * Implemented by the screen, with one call per kind of tap, each receiving the tapped row's
     * transaction.
     */
    public interface Listener {
        void openInstalments(FeeTransaction transaction);

        void onTransactionClicked(FeeTransaction transaction);
    }

    private final PaymentDetailsPresenter<?> presenter;
    private final Listener listener;

    public StudentPaymentDetailsAdapter(PaymentDetailsPresenter<?> presenter, Listener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public StudentPaymentDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentPaymentDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentPaymentDetailsViewHolder holder, int position) {
        FeeTransaction transaction = presenter.getTransactions().get(position);
        // Stored on the holder so taps act on the transaction now shown, even after the holder is
        // recycled for another position.
        holder.transaction = transaction;
        holder.tv_record_name.setText(transaction.getRecordName());
        holder.tv_amount.setText(holder.itemView.getContext().getString(R.string.fee_amount, transaction.getAmount()));
        String dueDate = presenter.formatDate(transaction.getDueDate(), "yyyy-MM-dd", "dd MMM yyyy");
        // Paid takes precedence over dates. For an unpaid instalment, a due date before today
        // gives overdue_since, otherwise due_on; one due today is not before today, so it reads as
        // due.
        int status = transaction.getIsPaid() == AppConstants.YesNo.YES.getValue() ? R.string.paid_instalment
                : presenter.isDateBeforeToday(transaction.getDueDate(), "yyyy-MM-dd") ? R.string.overdue_since : R.string.due_on;
        holder.tv_status.setText(holder.itemView.getContext().getString(status, dueDate));
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first fetch, counts as empty.
        return presenter.getTransactions() == null ? 0 : presenter.getTransactions().size();
    }

    public class StudentPaymentDetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_record_name;
        public TextView tv_amount;
        public TextView tv_status;
        public TextView tv_instalments;
        public FeeTransaction transaction;

        public StudentPaymentDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onInstalmentClicked() {
            listener.onTransactionClicked(transaction);
        }

        public void onOptionsInstalmentClicked() {
            listener.openInstalments(transaction);
        }
    }
}
