package pl.calnovik.gravityescape.host;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import pl.calnovik.gravityescape.AndroidLauncher;

/**
 * Simple handler which is used for showing simple toasts. Messages with <code>what</code> 1, 2 or 3
 * show a long toast with the text stored under the "msgToShow" key of their data.
 */
public class ToastHandler extends Handler {

    private final AndroidLauncher activity;

    /**
     * Toasts use this activity as their context. The handler processes messages on the looper of
     * the thread that constructs it.
     */
    public ToastHandler(AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Cases 1, 2 and 3 behave identically, and any other what value is ignored. The text is
        // read from the message Bundle under the key msgToShow.
        switch (msg.what) {
            case 1:
                // show toast
                Toast.makeText(activity, msg.getData().getString("msgToShow"),
                               Toast.LENGTH_LONG)
                     .show();
                break;
            case 2:
                // show toast
                Toast.makeText(activity, msg.getData().getString("msgToShow"),
                               Toast.LENGTH_LONG)
                     .show();
                break;
            case 3:
                // show toast
                Toast.makeText(activity, msg.getData().getString("msgToShow"),
                               Toast.LENGTH_LONG)
                     .show();
                break;
        }
    }
}
