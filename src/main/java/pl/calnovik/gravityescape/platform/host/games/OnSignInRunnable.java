package pl.calnovik.gravityescape.platform.host.games;

/**
 * Posted to the UI thread by signIn(), after the preference has been set to true.
 */
class OnSignInRunnable implements Runnable {
    final GoogleSignInManager manager;

    OnSignInRunnable(GoogleSignInManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.gameHelper.beginUserInitiatedSignIn();
    }
}
