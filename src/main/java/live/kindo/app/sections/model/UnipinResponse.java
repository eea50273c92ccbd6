/*
 * Response holding the payment link string.
 */
package live.kindo.app.sections.model;

public class UnipinResponse {

    private String paymentURL;

    public String getPaymentURL() {
        return paymentURL;
    }
}
