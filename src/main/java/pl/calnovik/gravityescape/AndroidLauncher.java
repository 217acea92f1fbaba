/*
 * Builds the host managers in onCreate in dependency order, hands them to the Services holders and
 * then creates the game view. The lifecycle callbacks forward start and stop to sign-in and
 * sharing, resume and pause to the ads, and destroy to ads and billing. Activity results go to
 * billing first, to sharing only when billing does not claim them, and always to Play Games
 * sign-in. The activity itself serves as the ActivityHost, ResultHost and AdHost that the managers
 * receive as this.
 */
package pl.calnovik.gravityescape;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;

import pl.alrera.cookies.CookieConsent;
import pl.calnovik.gravityescape.android.R;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.host.ActivityHost;
import pl.calnovik.gravityescape.host.AdHost;
import pl.calnovik.gravityescape.host.ResultHost;
import pl.calnovik.gravityescape.host.ToastHandler;
import pl.calnovik.gravityescape.host.ads.AdController;
import pl.calnovik.gravityescape.platform.host.billing.RemoveAdsManager;
import pl.calnovik.gravityescape.platform.host.games.GoogleSignInManager;
import pl.calnovik.gravityescape.platform.host.social.SocialShareManager;

/**
 * The activity: holds the game's view with the banner above it, builds the host services and
 * registers them in Services before the game starts.
 */
public class AndroidLauncher extends AndroidApplication implements ActivityHost, ResultHost, AdHost {

    private static final String COOKIES_PREFERENCES = "EUCookiesPref";

    private RelativeLayout layout;
    private ToastHandler toastHandler;
    private AdController adController;
    private RemoveAdsManager removeAdsManager;
    private SocialShareManager socialShareManager;
    private GoogleSignInManager googleSignInManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toastHandler = new ToastHandler(this);
        CookieConsent.showConsentIfNeeded(this, COOKIES_PREFERENCES);

        // The first start is the one before the main menu has cleared the ads' first-run flag.
        boolean firstStart = getSharedPreferences("AdsPref", Context.MODE_PRIVATE)
                .getBoolean("AdsPrefFirstRun", true);

        layout = new RelativeLayout(this);
        // The ad controller is built first because the billing manager takes it, and it then gets
        // that manager as its callback, so setCallback can only come after both exist.
        adController = new AdController(this, getString(R.string.ad_banner_unit_id),
                getString(R.string.ad_interstitial_unit_id), getResources().getStringArray(R.array.ad_test_devices));
        removeAdsManager = new RemoveAdsManager(this, adController,
                new StringBuilder(getString(R.string.billing_public_key)), getString(R.string.remove_ads_sku));
        adController.setCallback(removeAdsManager);
        socialShareManager = new SocialShareManager(this, savedInstanceState, getString(R.string.twitter_callback_url),
                getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret));
        socialShareManager.onCreate(savedInstanceState);
        // firstStart is true on a fresh install, since a missing AdsPrefFirstRun key reads as
        // true.
        googleSignInManager = new GoogleSignInManager(this, firstStart);

        // Registered on every create: the game's dispose clears the holders, and the statics outlive it.
        Services.getAds().setAdController(adController);
        Services.getControls().setService(removeAdsManager);
        Services.getPlayGames().setResource(googleSignInManager);
        Services.getSession().setSocialShare(socialShareManager);

        layout.addView(initializeForView(new MainGame()));
        // attachTo runs after the game view is already in the layout, so any view it adds follows
        // the game's view in the child order.
        adController.attachTo(layout);
        setContentView(layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sign-in starts before sharing and stops in the same order in onStop, where both stop
        // before super.onStop.
        googleSignInManager.onStart();
        socialShareManager.onStart();
    }

    @Override
    protected void onStop() {
        googleSignInManager.onStop();
        socialShareManager.onStop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adController.resume();
    }

    @Override
    protected void onPause() {
        // Ads pause before super.onPause and resume after super.onResume, so they run only between
        // those two points.
        adController.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ads and billing are released before super.onDestroy, the ad controller ahead of the
        // billing manager that holds it.
        adController.destroy();
        removeAdsManager.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing gets the first look: a true return means the result belonged to its purchase,
        // and sharing never sees it.
        if (!removeAdsManager.onActivityResult(requestCode, resultCode, data)) {
            socialShareManager.onActivityResult(requestCode, resultCode, data);
        }
        // The Play Games helper checks its own request codes.
        googleSignInManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * May be called off the UI thread, so the toast goes through the handler. what: 1 billing
     * error, 2 Twitter error, 3 Twitter success.
     */
    @Override
    public void showMessage(String message, int what) {
        // obtainMessage takes a pooled Message with what set; the text goes in its data Bundle
        // under msgToShow, and sendMessage queues it on the handler's thread.
        Message msg = toastHandler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putString("msgToShow", message);
        msg.setData(data);
        toastHandler.sendMessage(msg);
    }

    @Override
    public boolean isAvailable() {
        // Turns false as soon as the activity starts finishing, before onDestroy runs.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public RelativeLayout getLayout() {
        // Null until onCreate has built it.
        return layout;
    }
}
