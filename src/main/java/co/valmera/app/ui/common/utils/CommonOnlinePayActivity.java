package co.valmera.app.ui.common.utils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseActivity;

import paymentgateway.PaymentGateway;

import java.util.Locale;

/**
 * Pays an amount (PARAM_AMOUNT, in paise) for what PARAM_ID_LABEL / PARAM_ID name through the
 * payment gateway; a paid payment returns RESULT_OK with its id (PARAM_RAZORPAY_ID) and amount.
 */
public class CommonOnlinePayActivity extends BaseActivity implements PaymentGateway.PaymentListener {

    private long amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_online_pay);
        amount = getIntent().getLongExtra("PARAM_AMOUNT", 0);
        ((TextView) findViewById(R.id.tv_amount)).setText(String.format(Locale.ENGLISH, "%s%.2f",
                getString(R.string.rupee_symbol), amount / 100.0));
        findViewById(R.id.btn_pay).setOnClickListener(view -> PaymentGateway.checkout(amount,
                getIntent().getStringExtra("PARAM_ID_LABEL") + " " + getIntent().getStringExtra("PARAM_ID"), this));
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        setResult(RESULT_OK, new Intent().putExtra("PARAM_RAZORPAY_ID", paymentId).putExtra("PARAM_AMOUNT", amount));
        finish();
    }

    @Override
    public void onPaymentError(String reason) {
        showMessage(getString(R.string.payment_failed));
    }
}
