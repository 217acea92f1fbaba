// Stand-in for twitter4j's RequestToken; local stand-in, no network.
package twitter4j.auth;

public class RequestToken {
    public final String token;
    private final String authorizationUrl;

    public RequestToken(String token, String authorizationUrl) {
        this.token = token;
        this.authorizationUrl = authorizationUrl;
    }

    public String getAuthorizationURL() {
        return authorizationUrl;
    }
}
