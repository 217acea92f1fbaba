/*
 * Finishes the Twitter login off the main thread. It exchanges the manager's request token and the
 * verifier passed to execute() for an access token. It then posts the given text as a status and
 * shows the success message, and any TwitterException goes to the manager's error handler.
 */
package pl.calnovik.gravityescape.platform.host.social;

import android.os.AsyncTask;

import twitter4j.Twitter;
import twitter4j.TwitterException;

class TwitterAccessTokenTask extends AsyncTask<String, Void, Void> {
    final TwitterManager manager;
    final Twitter twitter;
    final String handle;
    final String message;

    TwitterAccessTokenTask(TwitterManager manager, Twitter twitter, String handle, String message) {
        this.manager = manager;
        this.twitter = twitter;
        this.handle = handle;
        this.message = message;
    }

    @Override
    protected Void doInBackground(String... strings) {
        try {
            twitter4j.auth.AccessToken token = twitter.getOAuthAccessToken(manager.requestToken, strings[0]);
            twitter.setOAuthAccessToken(token);
            twitter.updateStatus(handle);
            manager.activity.showMessage(message, 3);
        } catch (TwitterException e) {
            manager.handleTwitterError(e);
        }
        return null;
    }

}
