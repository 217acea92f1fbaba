package pl.calnovik.gravityescape.platform.host.games;

/**
 * Posted to the UI thread by signOut(), after the preference has been set to false.
 */
class OnSignOutRunnable implements Runnable {
    final GoogleSignInManager manager;

    OnSignOutRunnable(GoogleSignInManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.gameHelper.signOut();
    }
}
