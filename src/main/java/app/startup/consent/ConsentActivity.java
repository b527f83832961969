package app.startup.consent;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvavo.cocosplayer.component.GameV2Activity;
import com.obvavo.core.R;
import com.obvavo.core.component.WebViewActivity;

import app.startup.util.ViewHolder;

/**
 * The launcher: shows the game logo and the company info, and asks for consent to the privacy
 * policy and the user agreement before the game starts.
 */
public class ConsentActivity extends BaseVersionActivity {

	public static String split_key;

	/**
	 * Bound to the main looper, so message 1001 sent from onCreate is handled only after onCreate
	 * returns.
	 */
	public final Handler mGameHandler = new Handler(Looper.getMainLooper(), this::handleMessage);

	/** The terms panel, inflated only while consent has not been given. */
	public final ViewHolder termsHolder = new ViewHolder();

	public SharedPreferences consentPreferences() {
		return getSharedPreferences("consent", MODE_PRIVATE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consent);
		split_key = getString(R.string.split_key);

		ViewHolder logoHolder = new ViewHolder();
		new InflateGameLogoTask(this, logoHolder).run();
		new FadeOutViewConsumer(this).accept(logoHolder.view);
		new InflateCompanyInfoTask(this, new ViewHolder()).run();

		// The flag is written when message 1001 is handled, so one agreement skips the panel on
		// every later start.
		if (consentPreferences().getBoolean("agreed", false)) {
			// Consent was given before: go on to the game.
			mGameHandler.sendEmptyMessage(1001);
		} else {
			new InflateTermsContentTask(this, termsHolder).run();
			new ShowTermsPanelConsumer(this).accept(termsHolder.view);
		}
	}

	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 1001: // agreed
				// apply() writes to disk in the background; the in-memory value is visible at
				// once.
				consentPreferences().edit().putBoolean("agreed", true).apply();
				// Null when 1001 came from onCreate, since the panel was never inflated then.
				if (termsHolder.view != null) {
					new FadeOutLayoutConsumer(this).accept(termsHolder.view);
				}
				startActivity(new Intent(this, GameV2Activity.class));
				finish();
				return true;
			case 1002: // refusal confirmed
				finish();
				return true;
			// 1009 and 1010 open the bundled pages without finishing, so the consent screen stays
			// underneath.
			case 1009:
				WebViewActivity.launch(this, "file:///android_asset/privacy_policy.html", getString(R.string.privacy_policy));
				return true;
			case 1010:
				WebViewActivity.launch(this, "file:///android_asset/user_agreement.html", getString(R.string.user_agreement));
				return true;
			// Other codes return false and stay unhandled here.
			default:
				return false;
		}
	}
}
