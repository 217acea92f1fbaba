// Stand-in for twitter4j's TwitterException; local stand-in, no network.
package twitter4j;

public class TwitterException extends Exception {
    public TwitterException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
