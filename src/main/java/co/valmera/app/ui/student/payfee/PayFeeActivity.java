/*
 * Lists the chosen instalments and their total and pays it through the gateway. On the gateway's
 * success, it asks the presenter to register the payment with the gateway's payment id and the
 * instalment ids. The totals are worked out once in onCreate and kept in amount and handlingFee,
 * which the pay tap and the registration both reuse. The presenter answers with
 * showPaymentSuccess, which closes the screen with RESULT_OK, or with showPaymentError.
 */
package co.valmera.app.ui.student.payfee;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.base.BaseActivity;

import app.payfee.PayFeeMvpPresenter;
import app.payfee.PayFeeMvpView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import paymentgateway.PaymentGateway;

/**
 * A student or parent pays instalments online: through the payment gateway, then the payment is
 * registered with the institute.
 */
public class PayFeeActivity extends BaseActivity implements PayFeeMvpView {

    public static final String PARAM_TRANSACTIONS = "param_transactions";

    public PayFeeMvpPresenter<PayFeeMvpView> presenter;
    public TextView tv_instalments;
    public TextView tv_total;
    public Button btn_pay;

    public ArrayList<FeeTransaction> transactions;
    public long amount;
    public long handlingFee;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fee);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        transactions = getIntent().getParcelableArrayListExtra(PARAM_TRANSACTIONS);
        StringBuilder instalments = new StringBuilder();
        for (FeeTransaction transaction : transactions) {
            // Each instalment is rounded before it is added, so 499.6 and 200.4 give 500 + 200 =
            // 700. Each listed line still shows its unrounded amount.
            amount += Math.round(transaction.getAmount());
            // A newline goes only between entries, never before the first.
            instalments.append(instalments.length() == 0 ? "" : "\n")
                    .append(getString(R.string.instalment_to_pay, transaction.getRecordName(), transaction.getAmount()));
        }
        // the gateway's handling fee, once its rate is known
        handlingFee = presenter.getHandlingFeeRate() < 0 ? 0 : Math.round(amount * presenter.getHandlingFeeRate() / 100);
        tv_instalments.setText(instalments);
        tv_total.setText(getString(R.string.total_to_pay, (double) amount + handlingFee));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The gateway takes the payment (in paise); a completed one is registered for the instalments.
     */
    public void onPayFeeClicked() {
        PaymentGateway.checkout((amount + handlingFee) * 100, getString(R.string.fees), new PaymentGateway.PaymentListener() {
            @Override
            public void onPaymentSuccess(String paymentId) {
                ArrayList<Integer> instalments = new ArrayList<>();
                for (FeeTransaction transaction : transactions) {
                    instalments.add(transaction.getId());
                }
                // The amount goes without the fee, which is passed on its own. The id list follows
                // the order of the transactions.
                presenter.registerPayment(amount, handlingFee, presenter.getStudentId(), paymentId, instalments);
            }

            @Override
            public void onPaymentError(String message) {
                showMessage(message);
            }
        });
    }

    @Override
    public void showPaymentSuccess() {
        showToast(getString(R.string.fees_paid));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPaymentError() {
        showMessage(getString(R.string.payment_not_registered));
    }
}
