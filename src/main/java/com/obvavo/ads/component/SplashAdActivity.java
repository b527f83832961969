/*
 * Shows a splash ad for the placement and ad type named in the launching intent, and falls back to
 * a company-information screen when the intent is unusable or the ad reports an error. onCreate
 * validates the extras, builds a SplashAd into adHolder and starts loading it with this activity
 * as the listener. The listener callbacks route errors to showCompanyInfo and log clicks.
 * onDestroy hands any created ad to AdDestroyer.
 */
package com.obvavo.ads.component;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvavo.core.R;

import app.sdk.ads.AdPlacement;
import lib.core.ads.AdType;
import app.sdk.ads.SplashAd;
import app.sdk.ads.cleanup.AdDestroyer;
import app.sdk.ads.error.AdError;
import app.sdk.ads.listener.AdListener;
import app.sdk.core.analytics.Analytics;
import app.sdk.core.ui.BaseActivity;
import app.sdk.core.ui.CompanyInfoTimeout;
import app.sdk.core.util.Holder;
import app.sdk.core.util.Params;

public class SplashAdActivity extends BaseActivity implements AdListener, BaseActivity.Callback {

    /**
     * Holds the ad built in onCreate, so onDestroy can release the same instance.
     */
    public Holder<SplashAd> adHolder = new Holder<>();


    //显示公司信息 广告加载失败时也会显示公司信息
    public final void showCompanyInfo() {
        // The show_company extra defaults to true, so the info screen is skipped only when a
        // caller explicitly passes false; then the activity just finishes.
        if (getIntent() != null && !getIntent().getBooleanExtra("show_company", true)) {
            finish();
        } else {
            // The inflated view is cached in companyInfoView, so a second call reuses it instead
            // of inflating again.
            if (companyInfoView == null) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.company_soft_number, null);
                LinearLayout containerView = linearLayout.findViewById(R.id.other_text_container);
                String splitKey = getResources().getString(R.string.split_key);
                String companyInfo = getResources().getString(R.string.company_info);
                // String.split treats the key as a regular expression, and each piece becomes one
                // centered, 15sp, black line; with key ";" the text "A;B" yields two TextViews.
                String[] lines = companyInfo.split(splitKey);
                // The array is empty only when the text holds nothing but separators; then the
                // layout keeps its inflated children.
                if (lines.length > 0) {
                    containerView.removeAllViews();
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textParams.gravity = Gravity.CENTER;
                    for (String line : lines) {
                        TextView textView = new TextView(this);
                        textView.setText(line);
                        textView.setTextSize(15);
                        textView.setTextColor(getResources().getColor(android.R.color.black));
                        containerView.addView(textView, textParams);
                    }
                }

                companyInfoView = linearLayout;

            }

            FrameLayout content = findViewById(android.R.id.content);
            // The view is attached only if it has no parent, because addView throws for a view
            // that is already attached, e.g. when an error arrives after the screen is shown.
            if (companyInfoView.getParent() == null)
                content.addView(companyInfoView, companyInfoParams);

            // A new CompanyInfoTimeout is posted 2500 ms later on every call, including calls that
            // reuse the cached view.
            content.postDelayed(new CompanyInfoTimeout(this), 2500);
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            showCompanyInfo();
            return;
        }

        String adPlacementId = getIntent().getStringExtra("ad_placement_id");
        String adTypeName = getIntent().getStringExtra("adType");
        // A missing or unrecognised type name leaves adType null, which the next check treats as
        // invalid input.
        AdType adType = AdType.parse(adTypeName, null);

    
        if (TextUtils.isEmpty(adPlacementId) || adType == null) {
            showCompanyInfo();
            return;
        }
     
        if (!adHolder.isPresent()) {

            if (TextUtils.isEmpty(adPlacementId)) {
                showCompanyInfo();
            } else {
                Params adParams = new Params();
                adParams.map.put("ad_placement_id", adPlacementId);
                adParams.map.put("adType", adType);
                // The value 5000 is passed under the SDK's timeout key.
                adParams.map.put("ad_time_out_key", 5000);
                adParams.map.put("splash_ad_title_key", getResources().getString(R.string.splash_title));
                adParams.map.put("splash_ad_desc_key", getResources().getString(R.string.splash_desc));
                SplashAd splashAd = new SplashAd(this, adParams);
                adHolder.value = splashAd;
            }

        }

    
        // Loading runs only if an ad exists, with this activity as listener so errors reach
        // onAdError.
        if (adHolder.value != null) {
            SplashAd splashAd = adHolder.value;
            splashAd.api.loadAd(splashAd.api.newLoadConfigBuilder().setListener(this).build());
        }

    }

    @Override public void onAdClicked(AdPlacement placement) {
        Analytics.getInstance().onEvent("c_splash");
    }


    @Override
    public void onAdError(AdPlacement placement, AdError error) {
        // Any load or display error falls back to the company-information screen.
        showCompanyInfo();
    }

    @Override public void onAdLoaded(AdPlacement placement) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        SplashAd splashAd = adHolder.value;
        if (splashAd != null) {
            // Only an ad actually created in onCreate is handed to AdDestroyer.
            AdDestroyer.INSTANCE.accept(splashAd);
        }
    }

  

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed so the splash cannot be left by these keys; other
        // keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //拦截返回键和Home键
            return true;
        }
              
        return super.onKeyDown(keyCode, event);
    }

}
