// Stand-in for twitter4j's Twitter; local stand-in, no network. The request
// token is made here; its authorisation URL is the callback URL carrying oauth_token and
// oauth_verifier, as if the user had approved at once. The access token needs that verifier.
// Posted statuses are kept in `statuses`.
package twitter4j;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

public class Twitter {
    public static final List<String> statuses = Collections.synchronizedList(new ArrayList<String>());

    private final Map<String, String> verifiers = new HashMap<>();
    private String consumerKey;
    private AccessToken accessToken;

    public void setOAuthConsumer(String consumerKey, String consumerSecret) {
        // The secret is ignored here, while twitter4j signs requests with it.
        this.consumerKey = consumerKey;
    }

    public synchronized RequestToken getOAuthRequestToken(String callbackUrl) throws TwitterException {
        if (consumerKey == null) {
            throw new TwitterException("OAuth consumer key/secret is not set.");
        }
        String token = UUID.randomUUID().toString();
        String verifier = UUID.randomUUID().toString();
        verifiers.put(token, verifier);
        // The URL is the callback with a fresh token and verifier appended, so approval is
        // instant, while twitter4j returns the service's authorize page.
        String url = callbackUrl + (callbackUrl.contains("?") ? "&" : "?") + "oauth_token=" + token + "&oauth_verifier=" + verifier;
        return new RequestToken(token, url);
    }

    public synchronized AccessToken getOAuthAccessToken(RequestToken requestToken, String verifier) throws TwitterException {
        if (requestToken == null || verifier == null || !verifier.equals(verifiers.get(requestToken.token))) {
            throw new TwitterException("Invalid request token or verifier.");
        }
        verifiers.remove(requestToken.token);
        return new AccessToken(UUID.randomUUID().toString());
    }

    public void setOAuthAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** updateStatus: keeps the text and returns it. */
    public String updateStatus(String text) throws TwitterException {
        if (accessToken == null) {
            throw new TwitterException("No access token.");
        }
        statuses.add(text);
        return text;
    }
}
