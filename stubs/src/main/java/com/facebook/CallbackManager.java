// Stand-in for the Facebook SDK's CallbackManager; local stand-in, no network. The game registers
// no callback, so no activity result is handled.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
