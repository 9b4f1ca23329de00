/*
 * Fills this LinearLayout, inflated from XML, with an ad whose type, unit ids and optional colored
 * border all come from remote config values. setup is the entry point: it checks the global on/off
 * value, styles the border, then reads the type value and either calls loadAdaptiveBanner or shows
 * a 284 dp placeholder that inflateNativeAd or loadNativeAd fills. Every remote read goes through
 * fetchRemoteValue, which falls back to the "custom_ads" preferences and refreshes them. The
 * static nativeAd and adWidth are shared by all instances, so one cached ad or width serves every
 * banner in the process.
 */
package com.calvaLia;

import a7.hq;
import a7.i30;
import a7.iq;
import a7.j30;
import a7.n0_2;
import a7.no;
import a7.pq;
import a7.qn;
import a7.s00;
import a7.sm;
import a7.sq;
import a7.tq;
import a7.un;
import a7.wn;

import app.ads.AdUtils;
import app.ads.CustomBannerListener;
import app.ads.EmptyAdCallback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torreza.speaktotorchlight.MyApplication;
import com.globalcoporation.speaktotorchlight.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import com.google.android.gms.common.internal.Preconditions;

public class CustomBanner extends LinearLayout {
    public Activity activity;
    public String adTypeKey;
    public String adUnitKey;
    public String secondaryAdUnitKey;
    /**
     * Width in dp for the adaptive size; 0 means not yet measured, and once set it is reused by
     * every instance for the life of the process.
     */
    public static int adWidth = 0;
    /**
     * Ad bound by inflateNativeAd; setup uses it only for type "4" when it is non-null, otherwise
     * a new load is started.
     */
    public static NativeAd nativeAd = null;

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException if the view is inflated with a non-Activity context;
        // setup later overwrites this field with its own activity argument.
        activity = (Activity) context;
    }

    /**
     * Converts the screen width from pixels to dp, e.g. 1080 px at density 2.75 gives 392 dp after
     * the int cast truncates, then requests the adaptive banner size for that width.
     */
    private AdSize getAdSize() {
        if (adWidth == 0) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            adWidth = (int) (widthPixels / density);
        }

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.a(activity, adWidth);
    }

    /**
     * Call this method for banner from other activity and fragments
     *
     * @param activity            activity where banner will be added
     * @param adTypeKey           remote key for getting banner ad type from firebase
     *                            1 adaptive banner
     *                            2 native ad
     *                            3 native ad, adaptive banner when it fails to load
     *                            4 preloaded native ad if available, else native ad
     *                            any other value shows no ad
     * @param adUnitKey           remote key for getting banner ad unit value from firebase
     * @param secondaryAdUnitKey  remote key for getting native ad unit value from firebase
     */
    public final void setup(Activity activity, String adTypeKey, String adUnitKey, String secondaryAdUnitKey) {
        this.activity = activity;
        this.adTypeKey = adTypeKey;
        this.adUnitKey = adUnitKey;
        this.secondaryAdUnitKey = secondaryAdUnitKey;

        // Returns before any styling or view change when the global switch is off, so the view
        // keeps whatever children it already had.
        if (isAdDisabled()) return;

        //remote_show_banner_border Value zero means disabled
        String showBorder = "" + fetchRemoteValue("remote_show_banner_border");

        // An empty value counts as disabled just like "0"; any other value, such as "1", enables
        // the border.
        if (showBorder.length() == 0 || showBorder.equals("0")) {
            //disabled
        } else {
            //enabled show border around banner
            try {
                // The border is this view's own background showing through the padding set below;
                // Color.parseColor throws IllegalArgumentException on a malformed color, which the
                // catch swallows, leaving no padding.
                String showBannerBorderColor = fetchRemoteValue("remote_show_banner_border_color");
                if (showBannerBorderColor != null && showBannerBorderColor.length() > 0) {
                    this.setBackgroundColor(Color.parseColor(showBannerBorderColor));
                } else {
                    this.setBackgroundColor(Color.WHITE);
                }

                int padding;
                String size = fetchRemoteValue("remote_show_banner_dp_size");
                if (size != null && size.length() > 0) {
                    // A non-numeric size throws NumberFormatException, caught below after the
                    // background color is already applied; an empty size falls back to 2 dp.
                    int dpSize = Integer.parseInt(size);
                    padding = AdUtils.dpToPx(this.activity, dpSize);
                } else {
                    padding = AdUtils.dpToPx(this.activity, 2);
                }

                setPadding(padding, padding, padding, padding);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String adTypes = fetchRemoteValue(adTypeKey);

        // Values are matched as exact strings, so anything other than "1" to "4", including "01"
        // or "1 ", takes the default branch and shows no ad.
        switch (Objects.requireNonNull(adTypes)) {
            case "1": //adaptive banner
                loadAdaptiveBanner();
                break;
            case "2": //native ad
            case "3":
            case "4": {
                if (isAdDisabled()) {
                    return;
                }

                // The native unit id comes from secondaryAdUnitKey; the banner id under adUnitKey
                // is read only if loadAdaptiveBanner runs, for type "1" or after a type "3" native
                // failure.
                String secondaryFallbackBannerId = fetchRemoteValue(secondaryAdUnitKey);

                FrameLayout frameLayout = new FrameLayout(activity);
                int ad_height = AdUtils.dpToPx(this.activity, 284);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                ad_height);
                TextView loading = new TextView(activity);
                loading.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));

                loading.setText("Ads Loading...");
                loading.setGravity(Gravity.CENTER);
                loading.setTextColor(Color.BLACK);
                loading.setBackgroundColor(ContextCompat.getColor(activity, R.color.grey));
                frameLayout.addView(loading);
                frameLayout.setLayoutParams(layoutParams);
                // Clearing first keeps repeated setup calls from stacking containers; the loading
                // text stays until inflateNativeAd replaces the frame's children.
                this.removeAllViews();
                addView(frameLayout);
                // Type "4" reuses the shared ad without a request and behaves like "2" when none
                // is cached; "2" and "3" always request a new ad.
                if (nativeAd != null && adTypes.equals("4")) {
                    inflateNativeAd(frameLayout);
                } else {
                    loadNativeAd(frameLayout, secondaryFallbackBannerId);
                }
                break;
            }

            default: //no ad
                break;
        }
    }

    public final void inflateNativeAd(FrameLayout frameLayout) {
        // Inflated with a null parent, so the view gets its layout params only when it is added to
        // frameLayout at the end.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_container_layout, null);
        // Reads the static field once so every binding below uses the same ad object even if the
        // field changes meanwhile.
        NativeAd ad = nativeAd;
        try {
            // Set the media view. Media content will be automatically populated in the media view once
            // adView.setNativeAd() is called.
            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            TextView headlineView = (TextView) Objects.requireNonNull(adView.getHeadlineView());
            String headline;
            // Each value read through the cast ad can throw RemoteException; it is logged and
            // treated as null, so the matching view is hidden or left empty instead of aborting
            // the binding.
            try {
                headline = ((i30) ad).a.c();
            } catch (RemoteException e) {
                n0_2.H("", e);
                headline = null;
            }
            headlineView.setText(headline);
            // Media content is required: a null result throws here, and the outer catch then skips
            // every remaining binding, including setNativeAd.
            Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(ad.c()));

            // Optional assets are hidden when the ad does not provide them.
            if (ad.a() == null) {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(ad.a());
            }

            if (ad.b() == null) {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(ad.b());
            }

            // A missing icon uses GONE so it takes no space, while the other missing assets use
            // INVISIBLE and keep their space in the layout.
            if (((i30) ad).c == null) {
                Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
            } else {
                ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(((i30) ad).c.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            String price;
            try {
                price = ((i30) ad).a.m();
            } catch (RemoteException e) {
                n0_2.H("", e);
                price = null;
            }
            // The value is read once to decide visibility and again for the text; if only the
            // second read fails, the view is shown with null text.
            if (price == null) {
                Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
                TextView priceView = (TextView) adView.getPriceView();
                String priceText;
                try {
                    priceText = ((i30) ad).a.m();
                } catch (RemoteException e) {
                    n0_2.H("", e);
                    priceText = null;
                }
                priceView.setText(priceText);
            }

            String store;
            try {
                store = ((i30) ad).a.i();
            } catch (RemoteException e) {
                n0_2.H("", e);
                store = null;
            }
            if (store == null) {
                Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
                TextView storeView = (TextView) adView.getStoreView();
                String storeText;
                try {
                    storeText = ((i30) ad).a.i();
                } catch (RemoteException e) {
                    n0_2.H("", e);
                    storeText = null;
                }
                storeView.setText(storeText);
            }

            // A null rating hides the bar; otherwise the number is shown as stars through
            // floatValue.
            if (ad.d() == null) {
                Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                        .setRating(ad.d().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            String advertiser;
            try {
                advertiser = ((i30) ad).a.h();
            } catch (RemoteException e) {
                n0_2.H("", e);
                advertiser = null;
            }
            if (advertiser == null) {
                Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
            } else {
                TextView advertiserView = (TextView) Objects.requireNonNull(adView.getAdvertiserView());
                String advertiserText = null;
                try {
                    advertiserText = ((i30) ad).a.h();
                } catch (RemoteException e) {
                    n0_2.H("", e);
                }
                advertiserView.setText(advertiserText);
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            //Setting video lifeCycle callBack
            pq mediaContent =
                    Objects.requireNonNull(ad.c());
            try {
                if (mediaContent.a.h() != null) {
                    mediaContent.b.b(mediaContent.a.h());
                }
            } catch (RemoteException e) {
                n0_2.H(
                        "Exception occurred while getting video controller", e);
            }

            // Register video lifecycle callbacks when the ad has video content.
            VideoController videoController = mediaContent.b;
            boolean hasVideoContent;
            synchronized (videoController.a) {
                hasVideoContent = videoController.b != null;
            }
            if (hasVideoContent) {
                videoController.setVideoLifecycleCallbacks(new EmptyAdCallback());
            }

            // Bind the native ad to the populated view.
            adView.setNativeAd(ad);

        } catch (Exception e) {
            // A failure is only printed; the code after the catch still runs, so a partly bound
            // adView still replaces the loading text.
            e.printStackTrace();
        }
        // Ensuring that the parent view is empty, then adding the adView.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * A non-empty remote value wins and is cached in the "custom_ads" preferences under the same
     * key; a null remote value throws at the length check.
     */
    public final String fetchRemoteValue(String key) {
        String val = MyApplication.instance.getConfigValue(activity, key);
        AdUtils.logDebug(key + " banner from firebase value " + val);
        SharedPreferences pref = activity.getSharedPreferences("custom_ads", Context.MODE_PRIVATE);
        // Example: remote "" with cached "2" returns "2"; remote "1" returns "1" and overwrites
        // the cached "2"; with nothing cached the result is "".
        if (val.length() == 0) {
            //Firebase value empty
            val = pref.getString(key, "");
            AdUtils.logDebug(key + " banner from pref value " + val);
        } else {
            //Firebase value found
            //Update pref update value
            pref.edit().putString(key, val).apply();
        }
        return val;
    }

    public final void loadAdaptiveBanner() {
        // Has its own disabled check because it is also reached from the native failure callback,
        // not only from setup.
        if (isAdDisabled()) {
            return;
        }

        String adId = fetchRemoteValue(adUnitKey);

        FrameLayout frameLayout = new FrameLayout(activity);

        // The container height stays at 70 dp whatever size getAdSize returns.
        int ad_height = AdUtils.dpToPx(activity, 70);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ad_height);
        TextView loading = new TextView(activity);
        loading.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

        loading.setText("Ads Loading...");
        loading.setGravity(Gravity.CENTER);
        loading.setTextColor(Color.BLACK);
        loading.setBackgroundColor(ContextCompat.getColor(activity, R.color.grey));

        frameLayout.removeAllViews();
        frameLayout.addView(loading);
        frameLayout.setLayoutParams(layoutParams);
        // Clearing this view means a type "3" fallback replaces the native placeholder frame with
        // this banner frame.
        this.removeAllViews();

        try {
            BaseAdView adView = new AdView(activity);
            // The Mobile Ads SDK needs size and unit id set before loadAd and accepts each only
            // once per AdView, so every call builds a new AdView.
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(adId);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
            frameLayout.addView(adView);
            // The frame, holding the loading text beneath the AdView, is attached only if nothing
            // above throws; otherwise this view stays empty after removeAllViews.
            addView(frameLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a loader for adUnitId whose loaded ads go to a CustomBannerListener holding this
     * banner and frameLayout, and whose failures go to the AdListener below. A RemoteException in
     * any wiring step is only logged, and the next step still runs.
     */
    public final void loadNativeAd(FrameLayout frameLayout, String adUnitId) {
        Activity activity = this.activity;
        Preconditions.checkNotNull(activity, "context cannot be null");
        un clientApi =
                wn.f.b;
        s00 adapterCreator = new s00();
        Objects.requireNonNull(clientApi);
        no loaderBuilder =
                (no) new qn(
                        clientApi, activity, adUnitId, adapterCreator).d(activity, false);
        CustomBannerListener loadedListener = new CustomBannerListener(CustomBanner.this, frameLayout);
        try {
            loaderBuilder.d1(new j30(loadedListener));
        } catch (RemoteException e) {
            n0_2.M("Failed to add google native ad listener", e);
        }
        AdListener adListener = new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Re-reads the type value when the failure arrives, so the banner fallback runs
                // only if the key is "3" at that moment; types "2" and "4" leave the loading text
                // showing.
                if (adTypeKey != null && adTypeKey.length() > 0) {
                    String adTypes = fetchRemoteValue(adTypeKey);
                    if (adTypes.equals("3")) {
                        loadAdaptiveBanner();
                    }
                }
            }

            @Override
            public void d() {
                AdUtils.logDebug("Native ad onAdImpression");
                loadNativeAd(null, adUnitId);
            }
        };
        try {
            loaderBuilder.p2(new sm(adListener));
        } catch (RemoteException e) {
            n0_2.M("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building fails, a substitute loader is created so the load call below still has
            // an object to use; the failure is only logged.
            adLoader = new AdLoader(activity, loaderBuilder.c());
        } catch (RemoteException e) {
            n0_2.H("Failed to build AdLoader.", e);
            adLoader = new AdLoader(activity, new sq(new tq()));
        }
        hq requestBuilder = new hq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

        iq request = new iq(requestBuilder);
        try {
            adLoader.c.X(adLoader.a.e(adLoader.b, request));
        } catch (RemoteException e) {
            n0_2.H("Failed to load ad.", e);
        }
    }

    /**
     * Global switch: true when the remote or cached value is blank after trimming or exactly "0",
     * so "", "  " and "0" disable ads while "1" enables them. Each call also re-caches the value
     * through fetchRemoteValue.
     */
    public final boolean isAdDisabled() {
        String removeAdValue = "" + fetchRemoteValue("remote_ad_on_off");
        AdUtils.logDebug("Remove ad global value " + removeAdValue);
        return removeAdValue.trim().length() == 0 || removeAdValue.equals("0");
    }
}
