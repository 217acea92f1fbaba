/*
 * Wraps a Facebook SDK callback manager for one activity. The constructor initializes the SDK with
 * the application context before it creates the manager. onActivityResult forwards every result to
 * that manager, so the owning activity must call it from its own result handler for registered
 * callbacks to run.
 */
package pl.alrera.socialmediaUtility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;

public class FacebookCallbackHelper {
    private CallbackManager callbackManager;
    private Activity activity;


    public FacebookCallbackHelper(Activity activity) {
        this.activity = activity;
        FacebookSdk.sdkInitialize(activity.getApplicationContext());

        callbackManager = CallbackManager.Factory.create();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public boolean onActivityResult(int requestCode, int responseCode, Intent intent) {
        callbackManager.onActivityResult(requestCode, responseCode, intent);
        // always returns false so that other handlers can process the result as well
        return false;
    }


}
