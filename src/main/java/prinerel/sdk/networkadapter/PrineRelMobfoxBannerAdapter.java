/*
 * Loads Mobfox banner and native ads and builds the views the host displays. A load call creates
 * the SDK object with a listener that stores the ready ad in mAd and reports ready or fail;
 * getBannerAdView and getNativeAdView then read mAd, so they must run after a successful load of
 * the matching kind. Native images arrive separately: getNativeAdView records the two image views
 * and requests the images, and the images-ready callback fills them once. destroyBanner and
 * destroyNative release mAd through the SDK.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobfox.android.MobfoxSDK;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PrineRelMobfoxBannerAdapter extends PrineRelBannerInterface {
    /**
     * Image view targets for the current native ad; null until getNativeAdView finds them in the
     * inflated layout.
     */
    private ImageView mainNativeImage;
    private ImageView iconNativeImage;
    /**
     * Set once the images are placed, so a repeated images-ready callback does not place them
     * again.
     */
    private boolean isNativeImagesAttached;
    /**
     * True only between starting a banner load and the first load or fail callback that answers
     * it.
     */
    boolean isWaitingResponse;

    @Override
    public boolean loadBanner(WeakReference<Activity> mActivityWeakReference) {
        int width;
        int height;
        // ZoneSize picks the banner size: 90 gives 728x90, 250 gives 300x250, and any other value,
        // such as 50, falls back to 320x50.
        if (mBannerResponseItem.ZoneSize == 90) {
            width = 728;
            height = 90;
        } else if (mBannerResponseItem.ZoneSize == 250) {
            width = 300;
            height = 250;
        } else {
            width = 320;
            height = 50;
        }
        MobfoxSDK.MFXBanner banner = MobfoxSDK.createBanner(PrineRel.getInstance().getContext(), width, height, mBannerResponseItem.AdSpaceId, new MobfoxSDK.MFXBannerListener() {
            @Override
            public void onBannerLoaded(MobfoxSDK.MFXBanner loadedBanner) {
                // Callbacks after the first answer are dropped, so the base class hears ready or
                // fail once per loadBanner call even if the SDK loads the banner again later.
                if (!isWaitingResponse) {
                    return;
                }
                isWaitingResponse = false;
                mAd = loadedBanner;
                onAmrReady();
            }

            @Override
            public void onBannerClosed(MobfoxSDK.MFXBanner banner) {
            }

            @Override
            public void onBannerFinished(MobfoxSDK.MFXBanner banner) {
            }

            @Override
            public void onBannerShown(MobfoxSDK.MFXBanner banner) {
                onAdNetworkImpression();
            }

            @Override
            public void onBannerClicked(MobfoxSDK.MFXBanner banner, String url) {
                onAmrClick();
            }

            @Override
            public void onBannerLoadFailed(MobfoxSDK.MFXBanner banner, String error) {
                if (!isWaitingResponse) {
                    return;
                }
                isWaitingResponse = false;
                onAmrFail(mBannerResponseItem, "onBannerLoadFailed: " + error);
            }
        });
        // Set before loadBanner so the callbacks for this request are accepted.
        isWaitingResponse = true;
        MobfoxSDK.setBannerRefresh(banner, 60 * 10 * 60); // 36000 sec (10 hours)
        MobfoxSDK.loadBanner(banner);
        return true;
    }

    @Override
    public boolean isActivityRequiredForLoad(Activity activity) {
        // The banner is created from the app context, so no activity is needed to load it.
        return false;
    }

    @Override
    protected boolean loadNative(WeakReference<Activity> mActivityWeakReference) {
        // Clears image views left from an earlier native ad so its images cannot be drawn into a
        // stale layout.
        resetNativeAssets();
        MobfoxSDK.loadNative(MobfoxSDK.createNative(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId, new MobfoxSDK.MFXNativeListener() {
            @Override
            public void onNativeLoaded(MobfoxSDK.MFXNative ad) {
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onNativeImagesReady(MobfoxSDK.MFXNative nativeAd) {
                // This can arrive before getNativeAdView has recorded the image views;
                // setNativeImages then returns without placing anything.
                setNativeImages(nativeAd);
            }

            @Override
            public void onNativeLoadFailed(MobfoxSDK.MFXNative ad, String error) {
                onAmrFail(mBannerResponseItem, "onNativeLoadFailed: " + error);
            }

            @Override
            public void onNativeClicked(MobfoxSDK.MFXNative ad) {
                onAmrClick();
            }
        }));
        return true;
    }

    private void setNativeImages(MobfoxSDK.MFXNative nativeAd) {
        // Each guard returns without setting the flag, so a later call can still place the images.
        if (isNativeImagesAttached) {
            return;
        }
        if (iconNativeImage == null || mainNativeImage == null) {
            return;
        }
        Map<String, Bitmap> images = MobfoxSDK.getNativeImageBitmaps(nativeAd);
        if (images == null) {
            return;
        }
        // The "icon" and "main" keys select the bitmaps; a missing bitmap leaves its view
        // unchanged.
        updateNativeImage(iconNativeImage, images.get("icon"));
        updateNativeImage(mainNativeImage, images.get("main"));
        isNativeImagesAttached = true;
    }

    @Override
    protected void destroyNative() {
        if (mAd != null)
            MobfoxSDK.releaseNative((MobfoxSDK.MFXNative) mAd);
        resetNativeAssets();
    }

    private void resetNativeAssets() {
        mainNativeImage = null;
        iconNativeImage = null;
        isNativeImagesAttached = false;
    }

    @Override
    public void destroyBanner() {
        if (mAd != null) {
            MobfoxSDK.releaseBanner((MobfoxSDK.MFXBanner) mAd);
        }
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> mActivityWeakReference) {
        int height;
        // Uses the same ZoneSize mapping as loadBanner but only for the height, since the
        // container stretches to the parent's width.
        if (mBannerResponseItem.ZoneSize == 90) {
            height = 90;
        } else if (mBannerResponseItem.ZoneSize == 250) {
            height = 250;
        } else {
            height = 50;
        }
        LinearLayout mBannerContainer = new LinearLayout(PrineRel.getInstance().getContext().getApplicationContext());
        // The height in the mapping is passed through PrineRelUtil.getDip before it becomes the
        // layout height.
        mBannerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PrineRelUtil.getDip(height)));
        mBannerContainer.setGravity(Gravity.CENTER);

        MobfoxSDK.addBannerViewTo((MobfoxSDK.MFXBanner) mAd, mBannerContainer);
        return mBannerContainer;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder mViewBinder, WeakReference<Activity> mActivityWeakReference, ViewGroup container) {

        // The impression is reported when the view is built, not from an SDK callback.
        onAdNetworkImpression();
        View nativeAdView = inflater.inflate(mViewBinder.layoutId, container, false);

        final MobfoxSDK.MFXNative nativeAd = (MobfoxSDK.MFXNative) mAd;
        final Map<String, String> texts = MobfoxSDK.getNativeTexts(nativeAd);

        TextView title = nativeAdView.findViewById(mViewBinder.titleId);
        // The "title", "desc", "sponsored" and "ctatext" keys map texts to the binder's views;
        // missing or empty values keep the layout's own text.
        updateNativeText(title, texts.get("title"));

        TextView description = nativeAdView.findViewById(mViewBinder.textId);
        updateNativeText(description, texts.get("desc"));

        TextView brand = nativeAdView.findViewById(mViewBinder.attributionId);
        updateNativeText(brand, texts.get("sponsored"));
        TextView ctaView = nativeAdView.findViewById(mViewBinder.callToActionId);
        updateNativeText(ctaView, texts.get("ctatext"));

        // The image views must be recorded before loadNativeImages so the images-ready callback
        // has somewhere to draw.
        this.iconNativeImage = nativeAdView.findViewById(mViewBinder.iconImageId);
        this.mainNativeImage = nativeAdView.findViewById(mViewBinder.mainImageId);

        MobfoxSDK.loadNativeImages(nativeAd);

        MobfoxSDK.registerNativeForInteraction(PrineRel.getInstance().getContext(), nativeAd, nativeAdView);
        // The call-to-action view gets its own click listener in addition to the registration
        // above.
        ctaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report the call-to-action click to the SDK
                MobfoxSDK.callToActionClicked(nativeAd);
            }
        });
        return nativeAdView;
    }

    private void updateNativeText(TextView textView, String text) {
        if (text == null || text.length() == 0)
            return;
        textView.setText(text);
    }

    private void updateNativeImage(ImageView imageView, Bitmap bitmap) {
        if (bitmap != null)
            imageView.setImageBitmap(bitmap);
    }
}
