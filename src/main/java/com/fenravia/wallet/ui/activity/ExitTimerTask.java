package com.fenravia.wallet.ui.Activity;

import java.util.TimerTask;

/**
 * Ends the two seconds in which a second Back leaves the app.
 */
class ExitTimerTask extends TimerTask {

    ExitTimerTask(MainActivity activity) {
    }

    @Override
    public void run() {
        MainActivity.isExitPending = false;
    }
}
