/*
 * Displays a URL in a full-screen WebView with JavaScript disabled and software rendering, under a
 * toolbar that shows the given title. launch packs the URL and title into intent extras, and
 * onCreate reads them back.
 */
package com.obvavo.core.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obvavo.core.R;

import app.sdk.core.analytics.Analytics;
import app.sdk.core.ui.WebViewNavigationListener;

/**
 * webview
 * ly_uri 地址
 * ly_title 标题
 */
public class WebViewActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public WebView webView;

    public static void launch(Context context, String uri, String title) {
        Intent web = new Intent(context, WebViewActivity.class);
        // NEW_TASK lets launch be called with a non-Activity context such as an application
        // context.
        web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        web.putExtra("ly_uri", uri);
        web.putExtra("ly_title", title);
        context.startActivity(web);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window styling is best-effort: any failure is reported under "hideBottomKey" and the
        // page still loads.
        try {
            int sdkVer = android.os.Build.VERSION.SDK_INT;
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            // The transparent status bar is set only on API 23 and above.
            if (sdkVer >= android.os.Build.VERSION_CODES.M) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            // 设置透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Throwable e) {
            Analytics.getInstance().reportError("hideBottomKey", e);
        }

        Intent intent = getIntent();
        // With no intent or an empty URL the activity finishes before any layout is set.
        if (intent == null) {
            finish();
            return;
        }
        String url = intent.getStringExtra("ly_uri");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // The title may be null, in which case the action bar gets a null title.
        String title = intent.getStringExtra("ly_title");
        setContentView(R.layout.activity_webview);
        //初始化Toolbar
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        //禁用JavaScript
        webSettings.setJavaScriptEnabled(false);
        //使用软件渲染
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setSupportActionBar(toolbar);
        // The toolbar's navigation button is handled by WebViewNavigationListener for this
        // activity.
        toolbar.setNavigationOnClickListener(new WebViewNavigationListener(this));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        webView.loadUrl(url);
    }
}
