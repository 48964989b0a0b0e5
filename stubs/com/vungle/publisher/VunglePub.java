/*
 * Stand-in for the ad SDK, which no package registry serves: no network and no video. After
 * init an ad is playable; playAd returns at once and, on the main thread, tells the listeners
 * set by then that the ad started and ended.
 */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VunglePub {

    private static final VunglePub INSTANCE = new VunglePub();

    private boolean initialized;
    private EventListener[] listeners = new EventListener[0];

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    /**
     * Both arguments are ignored here, while the real SDK uses the app id to fetch ads.
     */
    public void init(Context context, String appId) {
        initialized = true;
    }

    public boolean isAdPlayable() {
        return initialized;
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners;
    }

    public void playAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventListener listener : listeners) {
                listener.onAdStart();
                listener.onAdEnd(false);
            }
        });
    }
}
