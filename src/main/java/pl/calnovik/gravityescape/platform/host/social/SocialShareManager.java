/*
 * Holds the Facebook callback helper and a TwitterManager, and gives the host one place to forward
 * their lifecycle calls and activity results. The SettingsChecker share methods open a web view
 * with the settings store's social hub URL and post nothing. logout() only forgets the cached
 * Twitter client. onCreate hands the saved state to the Facebook helper, and onActivityResult
 * offers each result first to Facebook, then to Twitter.
 */
package pl.calnovik.gravityescape.platform.host.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import pl.alrera.socialmediaUtility.FacebookCallbackHelper;
import pl.alrera.socialmediaUtility.LoadUrlWebViewActivity;
import pl.calnovik.gravityescape.settings.SettingsChecker;
import pl.calnovik.gravityescape.settings.SettingsStore;
import pl.calnovik.gravityescape.host.ResultHost;

/**
 * shareOnFacebook, shareOnGoogle and shareOnTwitter all do the same thing. Each opens the social hub URL in the web
 * view activity and returns true only if it was started.
 */
public class SocialShareManager implements SettingsChecker {
    private static final String TAG = SocialShareManager.class.getSimpleName();

    private final ResultHost activity;

    private FacebookCallbackHelper facebookUtility;
    private TwitterManager twitterManager;

    public SocialShareManager(
            ResultHost activity, Bundle savedInstanceState,
            String twitterCallbackUrl, String twitterKey, String twitterSecret) {
        this.activity = activity;
        // TwitterManager only keeps the callback URL and consumer credentials here; no Twitter
        // client exists until authorize() is called.
        twitterManager = new TwitterManager(activity, twitterCallbackUrl, twitterKey, twitterSecret);
        facebookUtility = new FacebookCallbackHelper(activity.getActivity());
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * With the client gone, the next authorize() builds a new one and, when given texts, runs the
     * web login again.
     */
    public void logout(){
        twitterManager.clearTwitter();
    }

    public void onCreate(Bundle savedInstanceState) {
        facebookUtility.onCreate(savedInstanceState);
    }

    /**
     * Twitter sees a result only if Facebook declines it, so a code claimed by both goes to
     * Facebook. For example, code 1123571 reaches TwitterManager only when the Facebook helper
     * returns false. True means one of them took the result.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = true;

        if (facebookUtility.onActivityResult(requestCode, resultCode, data)) {
            Log.d(TAG, "requestCode " + requestCode + " obsłużony przez mFacebookUtility");
        } else if (twitterManager.onActivityResult(requestCode, resultCode, data)) {
            Log.d(TAG, "requestCode " + requestCode + " obsłużony przez onActivityResultTwitter");
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean shareOnFacebook(SettingsStore settingsStore) {
        boolean result = false;
        // When the host is unavailable or has no context, nothing is started and false is
        // returned, so the caller can tell the page did not open.
        if (activity.isAvailable()) {
            Context context = activity.getContext();
            if (context != null) {
                Intent myIntent = new Intent(context, LoadUrlWebViewActivity.class);
                // This is the same extra key TwitterManager uses when it opens its login web view.
                myIntent.putExtra("url.to.show.in.web.view", settingsStore.getSocialHubUrl());
                context.startActivity(myIntent);
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean shareOnGoogle(SettingsStore settingsStore) {
        boolean result = false;
        // Same checks and intent as shareOnFacebook; Play Games and sign-in are not involved.
        if (activity.isAvailable()) {
            Context context = activity.getContext();
            if (context != null) {
                Intent myIntent = new Intent(context, LoadUrlWebViewActivity.class);
                myIntent.putExtra("url.to.show.in.web.view", settingsStore.getSocialHubUrl());
                context.startActivity(myIntent);
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean shareOnTwitter(SettingsStore settingsStore) {
        boolean result = false;
        // Same as shareOnFacebook; the TwitterManager client and its OAuth login are not used.
        if (activity.isAvailable()) {
            Context context = activity.getContext();
            if (context != null) {
                Intent myIntent = new Intent(context, LoadUrlWebViewActivity.class);
                myIntent.putExtra("url.to.show.in.web.view", settingsStore.getSocialHubUrl());
                context.startActivity(myIntent);
                result = true;
            }
        }
        return result;
    }
}
