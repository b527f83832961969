// Stand-in for the engine's receiver of the system-dialogs broadcast (Home, recent apps).
package lib.core.player.task;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class CloseDialogReceiver extends BroadcastReceiver {

    public final Activity activity;

    public CloseDialogReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("CloseDialogReceiver", activity + ": " + intent.getStringExtra("reason"));
    }
}
