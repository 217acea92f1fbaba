/*
 * Pairs a response code with a message that already carries the code, so logging the message alone
 * shows both.
 */
package pl.alrera.billing.iab;

/**
 * Outcome of a billing operation: the service's response code (0 is success) and a message.
 */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        // Example: new IabResult(-1005, "Purchase did not complete.") stores "Purchase did not
        // complete. (response: -1005)".
        this.message = message + " (response: " + response + ")";
    }

    /**
     * Only 0 is success; every other code, positive or negative, is a failure.
     */
    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
