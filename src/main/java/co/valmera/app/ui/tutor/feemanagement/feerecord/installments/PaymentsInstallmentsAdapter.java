/*
 * Lists a fee record's instalments in a RecyclerView, one row per entry of a list it shares with
 * the screen. Row taps become calls on an InstalmentActionCallback carrying the row's current
 * position and its instalment.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;

import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * The instalments of a fee record: amount, due date and whether it is paid; an unpaid one is
 * edited or deleted, a paid one's receipt downloaded.
 */
public class PaymentsInstallmentsAdapter extends RecyclerView.Adapter<PaymentsInstallmentsAdapter.PaymentsInstallmentsViewHolder> {

    /**
     * What the rows ask of the screen.
     */
    public interface InstalmentActionCallback {
        void showMessage(String message);

        void downloadReceipt(int pos, FeeRecordInstalment instalment);

        void editInstalment(int pos, FeeRecordInstalment instalment);

        void deleteInstalment(int pos, FeeRecordInstalment instalment);
    }

    /**
     * Held by reference, not copied: adds and replacements made by the owner show up after a
     * notify.
     */
    private final ArrayList<FeeRecordInstalment> instalments;
    private final InstalmentActionCallback callback;

    public PaymentsInstallmentsAdapter(ArrayList<FeeRecordInstalment> instalments, InstalmentActionCallback callback) {
        this.instalments = instalments;
        this.callback = callback;
    }

    @Override
    public PaymentsInstallmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentsInstallmentsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_instalment, parent, false));
    }

    @Override
    public void onBindViewHolder(PaymentsInstallmentsViewHolder holder, int position) {
        FeeRecordInstalment instalment = instalments.get(position);
        // Paid means getIsPaid equals the YES value; any other value counts as unpaid.
        boolean paid = instalment.getIsPaid() == AppConstants.YesNo.YES.getValue();
        holder.tv_instalment_amount.setText(holder.itemView.getContext().getString(R.string.fee_amount, instalment.getDiscountedAmount()));
        // The stored yyyy-MM-dd due date is shown as dd MMM yyyy, inside either the paid string or
        // the due-on string.
        holder.tv_instalment_due.setText(holder.itemView.getContext().getString(paid ? R.string.paid_instalment : R.string.due_on,
                DateUtils.formatDate(instalment.getDueDate(), "yyyy-MM-dd", "dd MMM yyyy")));
        // All three visibilities are set on every bind because holders are reused; otherwise a row
        // once bound as paid would keep its edit and delete hidden. The remarks view is never
        // hidden.
        holder.tv_edit.setVisibility(paid ? View.GONE : View.VISIBLE);
        holder.tv_delete.setVisibility(paid ? View.GONE : View.VISIBLE);
        holder.tv_download.setVisibility(paid ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return instalments.size();
    }

    /**
     * Not static, so clicks can read the adapter's list and callback.
     */
    public class PaymentsInstallmentsViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_instalment_amount;
        public TextView tv_instalment_due;
        public TextView tv_edit;
        public TextView tv_delete;
        public TextView tv_download;
        public TextView tv_remarks;

        public PaymentsInstallmentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onEditClicked() {
            // The position is read at click time, so it follows changes made to the list since
            // this row was bound.
            callback.editInstalment(getAdapterPosition(), instalments.get(getAdapterPosition()));
        }

        public void onDeleteClicked() {
            callback.deleteInstalment(getAdapterPosition(), instalments.get(getAdapterPosition()));
        }

        public void onDownloadClicked() {
            callback.downloadReceipt(getAdapterPosition(), instalments.get(getAdapterPosition()));
        }

        public void onViewRemarksClicked() {
            String remarks = instalments.get(getAdapterPosition()).getRemarks();
            // Null or empty remarks show the no_remarks string instead.
            callback.showMessage(remarks == null || remarks.isEmpty() ? itemView.getContext().getString(R.string.no_remarks) : remarks);
        }
    }
}
