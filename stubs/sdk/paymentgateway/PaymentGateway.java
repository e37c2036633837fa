package paymentgateway;

/**
 * Stand-in for the payment gateway, a billing service that can't be had. No money is taken here:
 * every checkout answers unpaid, except the one that a test's own call to approveNextPayment()
 * lets through, which answers with a new payment id (or the one the test gives).
 */
public final class PaymentGateway {

    public interface PaymentListener {
        void onPaymentSuccess(String paymentId);

        void onPaymentError(String message);
    }

    private static String approvedPaymentId;
    private static int payments;

    private PaymentGateway() {
    }

    /**
     * For tests only: the next checkout is paid.
     */
    public static void approveNextPayment() {
        approveNextPayment("pay_" + (++payments));
    }

    /**
     * For tests only: the next checkout is paid with this payment id.
     */
    public static void approveNextPayment(String paymentId) {
        approvedPaymentId = paymentId;
    }

    /**
     * Asks the user to pay amount (in paise) for what description names.
     */
    public static void checkout(long amount, String description, PaymentListener listener) {
        String paymentId = approvedPaymentId;
        approvedPaymentId = null;
        if (paymentId != null) {
            listener.onPaymentSuccess(paymentId);
        } else {
            listener.onPaymentError("The payment was not completed");
        }
    }
}
