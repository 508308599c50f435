package com.fenravia.wallet.ui.Activity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Ends the two seconds in which a second Back leaves the app, then the timer that ran it.
 */
class ExitTimerTask extends TimerTask {

    private final Timer timer;

    ExitTimerTask(MainActivity activity, Timer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        MainActivity.isExitPending = false;
        timer.cancel();
    }
}
