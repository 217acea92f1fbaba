// Stand-in for twitter4j's TwitterFactory; local stand-in, no network.
package twitter4j;

public class TwitterFactory {
    public Twitter getInstance() {
        return new Twitter();
    }
}
