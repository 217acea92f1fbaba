// Stand-in for twitter4j's AccessToken; local stand-in, no network.
package twitter4j.auth;

public class AccessToken {
    public final String token;

    public AccessToken(String token) {
        this.token = token;
    }
}
