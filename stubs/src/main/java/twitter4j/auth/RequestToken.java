// Stand-in for twitter4j's RequestToken (obfuscated name b.b.k); local stand-in, no network.
package b.b;

public class k {
    public final String token;
    private final String authorizationUrl;

    public k(String token, String authorizationUrl) {
        this.token = token;
        this.authorizationUrl = authorizationUrl;
    }

    /** getAuthorizationURL */
    public String d() {
        return authorizationUrl;
    }
}
