/*
 * Drives ad display around the game screen's lifecycle: splash and launch ads at startup, banner
 * and native placements on request, hot-start ads on return from the background, and timed
 * refreshes. Each ad kind is reached through a manager from AdServiceLocator, whose per-activity
 * bucket holds the ads, listeners and extra state. otherOperations registers the activity as a
 * listener with the interstitial, native and hot-start managers once, and onDestroy removes it
 * from those same three. The backgroundTime field links onTrimMemory, which sets it when the UI is
 * hidden, to onResume, which reads and clears it.
 */
package com.obvavo.cocosplayer.component;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvavo.cocosplayer.bridge.BridgeContainer;

import lib.core.ads.AdType;
import lib.core.ads.DefaultTimer;
import lib.core.ads.NativeAdHolder;
import lib.core.ads.service.ActivityDestroyTask;
import lib.core.ads.service.AdServiceLocator;
import lib.core.ads.service.RemoteConfig;
import lib.core.ads.unit.banner.BannerSlot;
import lib.core.ads.unit.bucket.AdBucket;
import lib.core.ads.unit.callback.AdCallback;
import lib.core.ads.unit.init.InitCallback;
import lib.core.ads.unit.manager.AdEventListener;
import lib.core.ads.unit.manager.AdManager;
import lib.core.ads.unit.manager.AdPreloader;
import lib.core.ads.unit.refresh.AdRefreshState;
import lib.core.ads.unit.refresh.AdRefreshTask;
import lib.core.base.config.TimerSpec;
import lib.core.channel.GameExitHandler;
import lib.core.channel.GameSdk;
import lib.core.player.BaseGameActivity;
import lib.core.player.event.EventMessage;
import lib.core.player.task.CloseDialogReceiver;
import lib.core.player.task.ExitCallback;
import lib.core.player.task.HotStartAdShower;
import lib.core.player.task.HotStartFilter;
import lib.core.player.task.InitRunnable;
import lib.core.player.task.LaunchAdShower;
import lib.core.player.task.RefreshRunnable;
import lib.core.player.task.SplashAdShower;
import lib.core.player.task.SplashFilter;
import lib.core.util.common.ActivityLifecycleHolder;
import lib.core.util.common.DelayUtils;
import lib.core.util.common.TaskScheduler;
import lib.core.util.common.TimeUtils;
import lib.core.util.common.YoYoState;

import java.util.Arrays;
import java.util.List;

/**
 * Implements the init, ad and event callback interfaces so the ad managers can call back into the
 * activity it registers with them.
 */
public class GameV2Activity extends BaseGameActivity implements InitCallback, AdCallback, AdEventListener {

    /** otherOperations 中的初始化只执行一次 */
    public boolean initialized = false;

    @Override
    public void onInitCallback() {
        AdServiceLocator.interstitialManager().initialize(this);
        // Sent only after the interstitial manager is initialized, so the message follows that
        // setup.
        sendEvent(new EventMessage<>("onInitCallBack", true, "inters"));
    }

    @Override
    public void preloadAds() {
        AdBucket bucket = AdServiceLocator.nativeManager().bucketFor(this);
        // Each key of this activity's native bucket ad map is handed to an AdPreloader bound to
        // that bucket.
        TimeUtils.forEach(bucket.ads.keySet(), new AdPreloader(bucket));
    }

    @Override
    public void reloadAds() {
        // Does the same work as preloadAds.
        preloadAds();
    }

    /**
     * Activity 已就绪时直接执行，否则加入等待队列
     */
    @Override
    public void runWhenInitialized(boolean success) {
        ActivityLifecycleHolder lifecycleHolder = ActivityLifecycleHolder.instance();
        InitRunnable initRunnable = new InitRunnable(this, success);
        ActivityLifecycleHolder.ActivityState activityState = YoYoState.of(lifecycleHolder.states.get(this)).value;
        // If the lifecycle holder has no state for this activity, the runnable is neither run nor
        // queued.
        if (activityState != null) {
            if (activityState.ready) {
                initRunnable.run();
            } else {
                activityState.pending.add(initRunnable);
            }
        }
    }

    @Override
    public void showBanner() {
        long elapsed = System.currentTimeMillis() - RemoteConfig.lastBannerTime;
        RemoteConfig config = RemoteConfig.instance();
        // When config.isEnabled() is true the gap is a fixed 1000 ms; otherwise it comes from
        // showBannerIntervalTime, defaulting to 1000 ms. Example: a banner shown 400 ms ago makes
        // this return early. This method only reads RemoteConfig.lastBannerTime; nothing here
        // updates it.
        if (elapsed < (config.isEnabled() ? 1000L : config.getLong("showBannerIntervalTime", 1000L))) {
            return;
        }
        AdServiceLocator.bannerManager().show(this);
    }

    /**
     * @param top 距屏幕顶部的千分比（再加 30）
     * @param left 距屏幕左边的千分比
     * @param width 宽度占屏幕宽度的千分比
     * @param height 与 width 的比值乘以屏幕宽度即为高度
     * @param margin 原生广告的间距
     * */
    @Override
    public void showNativeAd(int top, int left, int width, int height, int margin) {
        long elapsed = System.currentTimeMillis() - RemoteConfig.lastNativeTime;
        RemoteConfig config = RemoteConfig.instance();
        // Same throttle as showBanner, with 3000 ms and the showNativeIntervalTime key.
        if (elapsed < (config.isEnabled() ? 3000L : config.getLong("showNativeIntervalTime", 3000L))) {
            return;
        }
        AdManager nativeManager = AdServiceLocator.nativeManager();
        // May give null when no native ad is ready; that case falls through to preloadAds below.
        NativeAdHolder adHolder = (NativeAdHolder) nativeManager.pollAd(nativeManager.bucketFor(this).ads, null);
        // 为了手机大小的适配，native的宽，高，边距都是按照屏幕尺寸的比例来计算出来
        final int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        final int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is a per-mille share of screen width and height is the height/width ratio times
        // screen width. Example: width 800 and height 400 on a 1080 px wide screen give 864 px by
        // 540 px. width must be non-zero, since the float division yields no exception but an
        // unusable size.
        layoutParams.width = (int) ((width*1.0f / 1000) * screenWidth);
        layoutParams.height = (int) ((height*1.0f / width) * screenWidth);
        // The extra 30 per mille moves every native ad further down. Example: top 100 on a 2000
        // px tall screen gives a top margin of 260 px, not 200 px.
        layoutParams.topMargin = (int) (((top +30)*1.0f / 1000) * screenHeight);
        // The left margin is measured against screen width, not height.
        layoutParams.leftMargin = (int) ((left*1.0f / 1000) * screenWidth);
        if (adHolder != null) {
            // 距上次展示原生广告超过配置的分钟数才刷新，-1 表示不刷新
            long intervalMinutes = RemoteConfig.instance().getLong("d_e_n_a_t", 0L);
            // With the default of 0, any positive time since the last native ad passes. Example: a
            // value of 5 requires more than 300000 ms.
            if (intervalMinutes != -1L && System.currentTimeMillis() - TimeUtils.lastNativeAdTime() > intervalMinutes * 60L * 1000L) {
                // The holder polled above is the one shown; polling again would drop it.
                adHolder.adView.container().layout(layoutParams).setAdSpacing(margin);
                // The layout and spacing computed above are applied only on this refresh path.
                adHolder.adView.refresh();
            }
            // A ready holder never triggers preloading, even when no refresh happens; only a null
            // holder reaches preloadAds.
            return;
        }
        preloadAds();
    }

    /**
     * 从后台回到前台时展示热启动广告，没有则用原生热启动广告
     */
    @Override
    public void showHotStartAd() {
        // HotStartFilter applies only to the splash hot-start holder; the native fallback is
        // assigned after the filter and is not filtered.
        YoYoState hotStartAd = YoYoState.of(RemoteConfig.instance().adHolder(AdType.SPLASH_HOT_START_AD)).map(HotStartFilter.FILTER);
        if (hotStartAd.value == null) {
            hotStartAd.value = RemoteConfig.instance().adHolder(AdType.NATIVE_SPLASH_HOT_START_AD);
        }
        YoYoState resolvedAd = hotStartAd.map(TimeUtils::resolve);
        HotStartAdShower hotStartAdShower = new HotStartAdShower(this);
        Object adValue = resolvedAd.value;
        // Nothing is shown when TimeUtils.resolve leaves no value.
        if (adValue != null) {
            hotStartAdShower.show(adValue);
        }
    }


    // 关闭系统对话框的广播接收器，在 onDestroy 中注销
    public CloseDialogReceiver closeDialogReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BridgeContainer.init(this);
        super.onCreate(savedInstanceState);
        closeDialogReceiver = new CloseDialogReceiver(this);
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        registerReceiver(closeDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeDialogReceiver);
        // These three removals match the three addListener calls in otherOperations; the banner
        // and refresh managers get no listener.
        AdServiceLocator.interstitialManager().bucketFor(this).listeners.remove(this);
        AdServiceLocator.nativeManager().bucketFor(this).listeners.remove(this);
        AdServiceLocator.hotStartManager().bucketFor(this).listeners.remove(this);
        TaskScheduler.post(new ActivityDestroyTask(this));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While an exit is in progress, back and home are swallowed so the exit flow is not
        // interrupted.
        if (AdServiceLocator.exitState().exiting.get() && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GameSdk gameSdk = GameSdk.INSTANCE;
            ExitCallback exitCallback = new ExitCallback(this);
            GameExitHandler exitHandler = gameSdk.exitHandler;
            // Without an exit handler the back key is still consumed, so nothing happens.
            if (exitHandler != null) {
                exitHandler.exitGame(this, exitCallback);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 切到后台的时间，回到前台时据此展示热启动广告
    public long backgroundTime;
    @Override
    public void onResume() {
        super.onResume();
        // Zero means the activity was not hidden since the last resume.
        if (this.backgroundTime != 0) {
            // Any non-negative gap qualifies, so there is no minimum time away; a clock moved
            // backwards skips the ad. Example: hidden at t and resumed at t+5000 gives 5000, so
            // the ad is shown.
            if ((System.currentTimeMillis() - this.backgroundTime) >= 0) {
                showHotStartAd();
            }
            // Cleared so a later resume without a trip to the background shows no hot-start ad.
            backgroundTime = 0;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Other trim levels leave backgroundTime unchanged.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            this.backgroundTime = System.currentTimeMillis();
        }
    }

    public static final List<AdType> interstitialAdTypes = Arrays.asList(AdType.INTERSTITIAL_AD, AdType.INTERSTITIAL_VIDEO_AD, AdType.NATIVE_INTERS_AD, AdType.NATIVE_INTERS_VIDEO_AD);

    /**
     * Created once per activity and posted with a delay on the first otherOperations call.
     */
    public final Runnable refreshTask = new RefreshRunnable(this);

    @Override
    public void otherOperations() {
        // The splash lookup runs on every call, outside the one-time guard below.
        YoYoState splashAd = YoYoState.of(RemoteConfig.instance().adHolder(AdType.SPLASH_AD)).map(SplashFilter.FILTER);
        if (splashAd.value == null) {
            splashAd.value = RemoteConfig.instance().adHolder(AdType.NATIVE_SPLASH_AD);
        }
        YoYoState resolvedAd = splashAd.map(TimeUtils::resolve);
        SplashAdShower splashAdShower = new SplashAdShower(this);
        Object adValue = resolvedAd.value;
        if (adValue != null) {
            splashAdShower.show(adValue);
        }
        // initialized is never reset here, so a later call only repeats the splash step above.
        if (!initialized) {
            initialized = true;
            AdServiceLocator.interstitialManager().addListener(this, this);
            AdServiceLocator.nativeManager().addListener(this, this);
            AdServiceLocator.hotStartManager().addListener(this, this);
            // Hot-start is enabled here, and interstitial and native are disabled after the banner
            // setup below.
            AdServiceLocator.hotStartManager().setEnabled(this, true);

            YoYoState bannerSlot = ((BannerSlot) AdServiceLocator.bannerManager().bucketFor(this).state).container;

            // The container is built only when the slot is empty; if createContainer returns null,
            // the slot stays empty and the guard above prevents a retry in this activity.
            if (bannerSlot.value == null) {
                FrameLayout topContainer =  AdServiceLocator.bannerContainer().createContainer(this);
                if (topContainer != null) {
                    // 在底部创建一个隐藏的 banner 容器
                    FrameLayout bannerContainer = new FrameLayout(this);
                    FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    containerParams.gravity = Gravity.BOTTOM;
                    topContainer.addView(bannerContainer, containerParams);
                    bannerContainer.setVisibility(View.GONE);
                    // Stored in the slot, so later checks find it non-null; it stays GONE until
                    // something else makes it visible.
                    bannerSlot.value = bannerContainer;
                }
            }
            AdServiceLocator.interstitialManager().setEnabled(this, false);
            AdServiceLocator.nativeManager().setEnabled(this, false);

            YoYoState launchAd = YoYoState.of(RemoteConfig.instance().launchAd());
            LaunchAdShower launchAdShower = new LaunchAdShower(this);
            Object launchAdValue = launchAd.value;
            if (launchAdValue != null) {
                // The launch ad is shown only when the config supplies one.
                launchAdShower.show(launchAdValue);
            }
            TimerSpec timer = DefaultTimer.TIMER;
            // The first run is delayed by a value DelayUtils derives from the default timer's
            // start and interval.
            TaskScheduler.postDelayed(refreshTask, DelayUtils.delayOf(timer.start, timer.interval));

            // 每分钟执行一次刷新任务，只创建一次
            AdBucket bucket = AdServiceLocator.refreshManager().bucketFor(this);
            // The timer lives in the refresh bucket's state; a non-null value means a repeating
            // task already exists for this bucket, so no second one is scheduled.
            if (((AdRefreshState) bucket.state).timer == null) {
                AdRefreshTask timerTask = new AdRefreshTask(this);
                // The first run comes after 60000 ms, then one every 60000 ms.
                TaskScheduler.scheduleRepeating(timerTask, 60000L, 60000L);
                ((AdRefreshState) bucket.state).timer = timerTask;
            }
        }
    }

}
