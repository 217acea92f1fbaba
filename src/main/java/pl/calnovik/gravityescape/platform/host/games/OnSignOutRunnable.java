package pl.calnovik.gravityescape.platform.host.games;

/**
 * Posted to the UI thread by flush(), after the preference has been set to false.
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
