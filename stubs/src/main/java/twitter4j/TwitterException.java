// Stand-in for twitter4j's TwitterException (obfuscated name b.ah); local stand-in, no network.
package b;

public class ah extends Exception {
    public ah(String message) {
        super(message);
    }

    /** getErrorMessage */
    public String d() {
        return getMessage();
    }
}
