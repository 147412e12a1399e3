package com.lorrania.foundation.splash;

import java.util.ArrayList;
import java.util.List;

import app.splash.SplashCallback;
import app.splash.SplashCallbackRegistry;

/**
 * The one registry of splash callbacks.
 */
public final class SplashManager implements SplashCallbackRegistry {
    public static final SplashManager INSTANCE = new SplashManager();

    private final List<SplashCallback> callbacks = new ArrayList<>();

    private SplashManager() {
    }

    @Override
    public void register(SplashCallback callback) {
        callbacks.add(callback);
    }
}
