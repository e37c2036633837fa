package gateway;

/**
 * Stand-in for the payment gateway (a billing service that can't be had here): every payment is
 * refused as unpaid, unless a test's own call to {@link #approveNextPayment} lets the next one
 * through with the payment id the test gives.
 */
public final class PaymentGateway {

    /**
     * Hears how a payment ended.
     */
    public interface PaymentListener {
        void onPaymentSuccess(String paymentId);

        void onPaymentError(String reason);
    }

    private static String approvedPaymentId;

    private PaymentGateway() {
    }

    /**
     * For tests only: the next payment succeeds with this id.
     */
    public static void approveNextPayment(String paymentId) {
        approvedPaymentId = paymentId;
    }

    /**
     * Takes a payment of amount (in paise) for what label names.
     */
    public static void pay(long amount, String label, PaymentListener listener) {
        String paymentId = approvedPaymentId;
        approvedPaymentId = null;
        if (paymentId != null && amount > 0) {
            listener.onPaymentSuccess(paymentId);
        } else {
            listener.onPaymentError("Payment not completed");
        }
    }
}
