/*
 * Task that inflates the game logo ViewStub found in the host activity and keeps the inflated view
 * in the shared ViewHolder for later steps.
 */
package app.startup.consent;

import android.view.ViewStub;

import app.startup.util.ViewHolder;
import app.startup.util.ViewStubInflateTask;

import com.obvavo.core.R;

public final class InflateGameLogoTask implements ViewStubInflateTask {

	public final ConsentActivity host;

	public final ViewHolder holder;

	public InflateGameLogoTask(ConsentActivity host, ViewHolder holder) {
		this.host = host;
		this.holder = holder;
	}

	@Override
	public final void run() {
		//加载游戏logo布局
		holder.view = ((ViewStub) host.findViewById(R.id.obvavo_game_logo_content)).inflate();
	}
}
