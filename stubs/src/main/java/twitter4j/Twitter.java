// Stand-in for twitter4j's Twitter (obfuscated name b.ag); local stand-in, no network. The request
// token is made here; its authorisation URL is the callback URL carrying oauth_token and
// oauth_verifier, as if the user had approved at once. The access token needs that verifier.
// Posted statuses are kept in `statuses`.
package b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import b.b.a_2;
import b.b.k;

public class ag {
    public static final List<String> statuses = Collections.synchronizedList(new ArrayList<String>());

    private final Map<String, String> verifiers = new HashMap<>();
    private String consumerKey;
    private a_2 accessToken;

    /** setOAuthConsumer */
    public void a(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
    }

    /** getOAuthRequestToken */
    public synchronized k a(String callbackUrl) throws ah {
        if (consumerKey == null) {
            throw new ah("OAuth consumer key/secret is not set.");
        }
        String token = UUID.randomUUID().toString();
        String verifier = UUID.randomUUID().toString();
        verifiers.put(token, verifier);
        String url = callbackUrl + (callbackUrl.contains("?") ? "&" : "?") + "oauth_token=" + token + "&oauth_verifier=" + verifier;
        return new k(token, url);
    }

    /** getOAuthAccessToken */
    public synchronized a_2 a(k requestToken, String verifier) throws ah {
        if (requestToken == null || verifier == null || !verifier.equals(verifiers.get(requestToken.token))) {
            throw new ah("Invalid request token or verifier.");
        }
        verifiers.remove(requestToken.token);
        return new a_2(UUID.randomUUID().toString());
    }

    /** setOAuthAccessToken */
    public void a(a_2 accessToken) {
        this.accessToken = accessToken;
    }

    /** updateStatus: keeps the text and returns it. */
    public String a_(String text) throws ah {
        if (accessToken == null) {
            throw new ah("No access token.");
        }
        statuses.add(text);
        return text;
    }
}
