package app.startup.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum StartupTasks implements Executor {
	/** Runs each task on the main thread. */
	MAIN;

	@Override
	public void execute(Runnable task) {
		// Always posts, even from the main thread, so the task runs later and never inline.
		new Handler(Looper.getMainLooper()).post(task);
	}
}
