/*
 * Runs the Twitter OAuth login through a web view activity and caches the resulting client.
 * authorize() returns the cached client or creates one; when given texts, it fetches a request
 * token and starts TwitterWebviewActivity for a result. onActivityResult takes the returned URL
 * for request code 1123571, extracts the verifier, and passes it to TwitterAccessTokenTask with
 * the same client. The task reads the stored requestToken on its background thread.
 */
package pl.calnovik.gravityescape.platform.host.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.RequestToken;

import pl.alrera.socialmediaUtility.TwitterWebviewActivity;
import pl.calnovik.gravityescape.host.ResultHost;

public class TwitterManager {
    final ResultHost activity;
    private final String consumerKey;
    private final String consumerSecret;
    private volatile String callbackUrl;
    private volatile Twitter twitter;

    volatile RequestToken requestToken;

    private static final String TAG = TwitterManager.class.getSimpleName();

    public TwitterManager(ResultHost activity, String twitterCallbackUrl, String twitterKey, String twitterSecret) {
        this.activity = activity;
        this.callbackUrl = twitterCallbackUrl;
        consumerKey = twitterKey;
        consumerSecret = twitterSecret;
    }

    public void clearTwitter() {
        twitter = null;
    }

    // With request -1 or null texts only the client is returned; otherwise the web login is started and null is returned.
    public Twitter authorize(int request, String handleToFollowOrMsgToPost, String msgToPostAfterSuccess) {
        Twitter result;
        // A cached client is returned even when a login is asked for, so no web login starts until
        // clearTwitter() or a failed result clears it.
        if (twitter != null) {
            result = twitter;

        } else {
            twitter = new TwitterFactory().getInstance();
            twitter.setOAuthConsumer(consumerKey, consumerSecret);

            // onActivityResult uses this path with (-1, null, null), which returns a bare client
            // configured only with the consumer key and secret.
            if (request == -1 || handleToFollowOrMsgToPost == null ||
                    msgToPostAfterSuccess == null) {

                result = twitter;
            } else {
                try {
                    // A failed token request shows the error and drops the new client so the next
                    // call starts over.
                    requestToken = twitter.getOAuthRequestToken(callbackUrl);
                } catch (TwitterException e) {
                    handleTwitterError(e);
                    twitter = null;
                    return null;
                }

                Intent myIntent = new Intent(activity.getActivity(), TwitterWebviewActivity.class);
                myIntent.putExtra("url.to.show.in.web.view", requestToken.getAuthorizationURL());
                myIntent.putExtra("callback.url", callbackUrl);
                myIntent.putExtra("handle.to.follow.or.msd.to.post", handleToFollowOrMsgToPost);
                myIntent.putExtra("msg.to.post.after.success", msgToPostAfterSuccess);
                // The request code comes back to onActivityResult, and only 1123571 is handled
                // there, so the login completes only when authorize() was given that code.
                activity.startActivityForResult(myIntent, request);
                // Null tells the caller the login is in progress; the client is cached and used
                // later by TwitterAccessTokenTask.
                result = null;
            }
        }

            return result;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result;

        // Any other code returns false, so SocialShareManager can pass the result on or report it
        // as unhandled.
        if (requestCode == 1123571) {
            result = true;
            if (resultCode == Activity.RESULT_OK) {
                final String handleToFollowOrMsgToPost = data.getStringExtra("handle.to.follow.or.msd.to.post");
                final String returnedUrl = data.getStringExtra("returned.url.oauth");
                final String successmessage = data.getStringExtra("msg.to.post.after.success");
                // Example: a returned URL ending in "?oauth_token=a&oauth_verifier=b" gives the
                // verifier "b".
                Uri uri = Uri.parse(returnedUrl);
                String verifier = uri.getQueryParameter("oauth_verifier");
                // After a login started by authorize() the client is still cached, so this returns
                // the same client that requested the token. Without a cached client it builds a
                // fresh one and starts no login.
                final Twitter twitter = authorize(-1, null, null);

                new TwitterAccessTokenTask(this, twitter, handleToFollowOrMsgToPost, successmessage).execute(verifier);
            } else {
                // A cancelled or failed login drops the client so the next authorize() with texts
                // starts the web login again; true is still returned because the code was handled.
                this.twitter = null;
                Log.e(TAG, "error w onActivityResultTwitter resultCode " + resultCode);
            }
        } else {
            result = false;
        }

        return result;
    }

    public void handleTwitterError(TwitterException e) {
        // The Twitter error message is preferred over the exception message. Nothing is shown if
        // both are null, and the stack trace is printed in every case.
        String msg = e.getErrorMessage();
        if (msg == null) {
            msg = e.getMessage();
        }
        if (msg != null) {
            activity.showMessage(msg, 2);
        }
        e.printStackTrace();
    }
}
