/*
 * Runnable singleton that starts the shared ProcessAdvertisingManager when the startup executor
 * runs it.
 */
package app.startup;

import app.startup.ads.ProcessAdvertisingManager;

public final class InitRunner implements Runnable {

    public static final InitRunner INSTANCE = new InitRunner();


    @Override
    public final void run() {
        ProcessAdvertisingManager.getInstance().start();
    }
}
