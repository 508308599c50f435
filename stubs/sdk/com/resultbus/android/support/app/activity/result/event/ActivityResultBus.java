// Stand-in for the ActivityResultBus helper library (no registry serves it): a bus that hands an
// activity's results on to its fragments. A post is delivered on the main thread after the poster's
// current work, so a fragment that registers when it resumes still hears it.
package com.resultbus.android.support.app.activity.result.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ActivityResultBus {
    private static final ActivityResultBus instance = new ActivityResultBus();
    private final List<Subscriber> subscribers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Subscriber {
        void onActivityResult(ActivityResultEvent event);
    }

    public static ActivityResultBus getInstance() {
        return instance;
    }

    public void register(Subscriber subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!(event instanceof ActivityResultEvent)) return;
                for (Subscriber subscriber : new ArrayList<>(subscribers)) {
                    subscriber.onActivityResult((ActivityResultEvent) event);
                }
            }
        });
    }
}
