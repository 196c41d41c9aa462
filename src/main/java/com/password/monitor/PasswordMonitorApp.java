package com.password.monitor;

import android.app.Application;

import java.security.MessageDigest;
import java.text.NumberFormat;

import unnamed.InstanceRegistry;
import unnamed.KoinContext;

/** Starts the dependency registry: a NumberFormat, and a new SHA-1 digest for each get. */
public class PasswordMonitorApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Each get of MessageDigest runs this factory again, so no two callers share one digest's
        // running state.
        KoinContext.start(new InstanceRegistry()
                .define(NumberFormat.class, NumberFormat::getInstance)
                .define(MessageDigest.class, () -> MessageDigest.getInstance("SHA-1")));
    }
}
