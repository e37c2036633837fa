/*
 * Loads the SMS balance and per-SMS price from the presenter and lets the user build a unit count
 * in tv_sms_units with the pack buttons. It shows the total cost and pays through PaymentGateway.
 * A successful payment goes to the presenter with its id, amount and units. On success the unit
 * count is cleared and the details are fetched again. smsDetails is null until showSmsDetails
 * first runs, and updateTotal shows zero until then.
 */
package co.valmera.app.ui.tutor.smsrecharge;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.sms.SmsDetailsModel;
import co.valmera.app.ui.base.BaseActivity;

import app.factory.smsrecharge.SmsAddDoubleMinimumClick;
import app.factory.smsrecharge.SmsAddFivefoldMinimumClick;
import app.factory.smsrecharge.SmsAddMinimumClick;
import app.factory.smsrecharge.SmsClearUnitsClick;
import app.factory.smsrecharge.SmsRechargeClick;
import app.factory.smsrecharge.SmsRechargePresenter;
import app.factory.smsrecharge.SmsRechargeView;

import java.util.Locale;

import paymentgateway.PaymentGateway;

/**
 * A tutor buys SMS for the institute: the balance and price, units added in packs of the
 * minimum, payment through the payment gateway, then the credit.
 */
public class SmsRechargeActivity extends BaseActivity implements SmsRechargeView {

    public SmsRechargePresenter<SmsRechargeView> presenter;
    public SmsDetailsModel.SmsDetailsData smsDetails;
    public TextView tv_sms_balance;
    public TextView tv_sms_price;
    public TextView tv_sms_units;
    public TextView tv_total;
    /**
     * The order is fixed: minimum, double, fivefold, clear, recharge; the listeners below match by
     * index.
     */
    public Button[] unitButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_recharge);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        tv_sms_balance = findViewById(R.id.tv_sms_balance);
        tv_sms_price = findViewById(R.id.tv_sms_price);
        tv_sms_units = findViewById(R.id.tv_sms_units);
        tv_total = findViewById(R.id.tv_total);
        unitButtons = new Button[]{findViewById(R.id.btn_add_minimum), findViewById(R.id.btn_add_double),
                findViewById(R.id.btn_add_fivefold), findViewById(R.id.btn_clear_units), findViewById(R.id.btn_recharge)};
        unitButtons[0].setOnClickListener(new SmsAddMinimumClick(this));
        unitButtons[1].setOnClickListener(new SmsAddDoubleMinimumClick(this));
        unitButtons[2].setOnClickListener(new SmsAddFivefoldMinimumClick(this));
        unitButtons[3].setOnClickListener(new SmsClearUnitsClick(this));
        unitButtons[4].setOnClickListener(new SmsRechargeClick(this));
        // The first fetch runs after all views and listeners exist, since its answer fills them.
        presenter.fetchSmsData();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The buttons work once the pack's price is known.
     */
    @Override
    public void showSmsDetails(SmsDetailsModel.SmsDetailsData smsDetailsData) {
        smsDetails = smsDetailsData;
        tv_sms_balance.setText(getString(R.string.sms_balance, smsDetailsData.getSmsBalance()));
        tv_sms_price.setText(getString(R.string.sms_price, rupees(smsDetailsData.getPerSmsCost()), smsDetailsData.getMinimumSMS()));
        // Every button, recharge included, is enabled once details arrive.
        for (Button button : unitButtons) {
            button.setEnabled(true);
        }
        updateTotal();
    }

    public long getSmsUnits() {
        String units = tv_sms_units.getText().toString();
        // Empty text counts as 0 units; text that is not a whole number makes Long.parseLong throw
        // NumberFormatException.
        return units.isEmpty() ? 0 : Long.parseLong(units);
    }

    public void updateTotal() {
        // Example: 500 units at 20 paise each gives 10000 paise, shown as "₹100.00"; with no
        // details yet the total is ₹0.00.
        tv_total.setText(getString(R.string.sms_total, rupees(smsDetails != null ? getSmsUnits() * smsDetails.getPerSmsCost() : 0)));
    }

    private static String rupees(long paise) {
        // Locale.US keeps the decimal separator a dot on every device; e.g. 150 paise gives
        // "₹1.50".
        return String.format(Locale.US, "₹%.2f", paise / 100.0);
    }

    /**
     * Pays amount (in paise) for the units; a completed payment is credited by the backend.
     */
    public void startRecharge(long amount, long smsUnits) {
        PaymentGateway.checkout(amount, getString(R.string.sms_recharge), new PaymentGateway.PaymentListener() {
            @Override
            public void onPaymentSuccess(String paymentId) {
                // Only a successful checkout reaches the presenter; the amount and units travel
                // with the payment id.
                presenter.rechargeSms(paymentId, amount, smsUnits);
            }

            @Override
            public void onPaymentError(String message) {
                // The gateway's message is shown as it is, and the unit count is left unchanged.
                showMessage(message);
            }
        });
    }

    @Override
    public void showRechargeSuccess() {
        showToast(getString(R.string.sms_recharged));
        // Clearing the units before the refetch lets showSmsDetails recompute the total as zero.
        tv_sms_units.setText(null);
        presenter.fetchSmsData();
    }
}
