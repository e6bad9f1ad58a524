// Stand-in for the MobFox SDK (MobfoxSDK), not the real library: ads load at once and are blank.
package com.mobfox.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public final class MobfoxSDK {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean coppa;

    private MobfoxSDK() {
    }

    public interface MFXInterstitialListener {
        void onInterstitialLoaded(MFXInterstitial interstitial);

        void onInterstitialLoadFailed(MFXInterstitial interstitial, String error);

        void onInterstitialClosed(MFXInterstitial interstitial);

        void onInterstitialFinished(MFXInterstitial interstitial);

        void onInterstitialClicked(MFXInterstitial interstitial, String url);

        void onInterstitialShown(MFXInterstitial interstitial);
    }

    public interface MFXBannerListener {
        void onBannerLoaded(MFXBanner banner);

        void onBannerLoadFailed(MFXBanner banner, String error);

        void onBannerClosed(MFXBanner banner);

        void onBannerFinished(MFXBanner banner);

        void onBannerClicked(MFXBanner banner, String url);

        void onBannerShown(MFXBanner banner);
    }

    public interface MFXNativeListener {
        void onNativeLoaded(MFXNative ad);

        void onNativeImagesReady(MFXNative ad);

        void onNativeLoadFailed(MFXNative ad, String error);

        void onNativeClicked(MFXNative ad);
    }

    public static class MFXInterstitial {
        final Context context;
        final String adUnit;
        MFXInterstitialListener listener;
        boolean loaded;

        MFXInterstitial(Context context, String adUnit, MFXInterstitialListener listener) {
            this.context = context;
            this.adUnit = adUnit;
            this.listener = listener;
        }
    }

    public static class MFXBanner {
        final Context context;
        final int width;
        final int height;
        final String adUnit;
        MFXBannerListener listener;
        int refreshSeconds;
        View view;

        MFXBanner(Context context, int width, int height, String adUnit, MFXBannerListener listener) {
            this.context = context;
            this.width = width;
            this.height = height;
            this.adUnit = adUnit;
            this.listener = listener;
        }
    }

    public static class MFXNative {
        final Context context;
        final String adUnit;
        MFXNativeListener listener;

        MFXNative(Context context, String adUnit, MFXNativeListener listener) {
            this.context = context;
            this.adUnit = adUnit;
            this.listener = listener;
        }
    }

    public static void init(Context context) {
    }

    public static void setCOPPA(boolean value) {
        coppa = value;
    }

    public static void onResume(android.app.Activity activity) {
    }

    public static void onPause(android.app.Activity activity) {
    }

    public static MFXInterstitial createInterstitial(Context context, String adUnit, MFXInterstitialListener listener) {
        return new MFXInterstitial(context, adUnit, listener);
    }

    public static void loadInterstitial(MFXInterstitial ad) {
        main.post(() -> {
            if (ad.listener == null) return;
            ad.loaded = true;
            ad.listener.onInterstitialLoaded(ad);
        });
    }

    public static void showInterstitial(MFXInterstitial ad) {
        if (!ad.loaded || ad.listener == null) return;
        ad.loaded = false;
        main.post(() -> {
            if (ad.listener == null) return;
            ad.listener.onInterstitialShown(ad);
            ad.listener.onInterstitialFinished(ad);
            ad.listener.onInterstitialClosed(ad);
        });
    }

    public static void releaseInterstitial(MFXInterstitial ad) {
        ad.listener = null;
        ad.loaded = false;
    }

    public static MFXBanner createBanner(Context context, int width, int height, String adUnit, MFXBannerListener listener) {
        return new MFXBanner(context, width, height, adUnit, listener);
    }

    public static void setBannerRefresh(MFXBanner banner, int seconds) {
        banner.refreshSeconds = seconds;
    }

    public static void loadBanner(MFXBanner banner) {
        main.post(() -> {
            if (banner.listener == null) return;
            banner.view = new FrameLayout(banner.context);
            banner.listener.onBannerLoaded(banner);
        });
    }

    public static void addBannerViewTo(MFXBanner banner, ViewGroup parent) {
        if (banner == null || banner.view == null) return;
        if (banner.view.getParent() instanceof ViewGroup) ((ViewGroup) banner.view.getParent()).removeView(banner.view);
        parent.addView(banner.view);
        if (banner.listener != null) main.post(() -> {
            if (banner.listener != null) banner.listener.onBannerShown(banner);
        });
    }

    public static void releaseBanner(MFXBanner banner) {
        banner.listener = null;
        banner.view = null;
    }

    public static MFXNative createNative(Context context, String adUnit, MFXNativeListener listener) {
        return new MFXNative(context, adUnit, listener);
    }

    public static void loadNative(MFXNative ad) {
        main.post(() -> {
            if (ad.listener != null) ad.listener.onNativeLoaded(ad);
        });
    }

    public static void releaseNative(MFXNative ad) {
        ad.listener = null;
    }

    /** A blank ad has no texts. */
    public static Map<String, String> getNativeTexts(MFXNative ad) {
        return new HashMap<>();
    }

    /** A blank ad has no images. */
    public static Map<String, Bitmap> getNativeImageBitmaps(MFXNative ad) {
        return new HashMap<>();
    }

    public static void loadNativeImages(MFXNative ad) {
        main.post(() -> {
            if (ad.listener != null) ad.listener.onNativeImagesReady(ad);
        });
    }

    public static void registerNativeForInteraction(Context context, MFXNative ad, View view) {
        view.setOnClickListener(v -> {
            if (ad.listener != null) ad.listener.onNativeClicked(ad);
        });
    }

    public static void callToActionClicked(MFXNative ad) {
        if (ad.listener != null) ad.listener.onNativeClicked(ad);
    }
}
