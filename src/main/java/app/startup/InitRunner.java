package app.startup;

import android.app.Application;

import app.startup.ads.ProcessAdvertisingManager;

public final class InitRunner implements Runnable {

    public static final InitRunner INSTANCE = new InitRunner();


    @Override
    public final void run() {
        // Reads the static set in attachBaseContext; the local is unused by the call below.
        Application app = AdPlatformApplication.instance;
        // Runs on StartupTasks.MAIN, submitted from AdPlatformApplication.onCreate.
        ProcessAdvertisingManager.getInstance().start();
    }
}
