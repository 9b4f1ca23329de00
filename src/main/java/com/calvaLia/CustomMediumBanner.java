/*
 * Places ads inside a LinearLayout: loadBanner shows a grey "Ads Loading..." placeholder and
 * stacks a g_2 on top of it, while loadNativeAd builds a loader whose listener and callbacks route
 * results back into this view. populateNativeAd inflates a NativeAdView, binds it from the static
 * nativeAd and then replaces a given frame's content with it. Every ad id and switch comes from
 * fetchRemoteValue, which prefers the remote config value and falls back to the last value cached
 * in the "custom_ads" preferences. isAdsDisabled gates loadBanner, and getAdSize keeps the screen
 * width in dp in a static field that all instances share.
 */
package com.calvaLia;

import a7.hq;
import a7.i30;
import a7.iq;
import a7.j30;
import a7.n0_2;
import a7.no;
import a7.qn;
import a7.s00;
import a7.sm;
import a7.sq;
import a7.tq;
import a7.un;
import a7.wn;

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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdUtils;
import app.ads.CustomMediumBannerListener;

import com.torreza.speaktotorchlight.MyApplication;
import com.globalcoporation.speaktotorchlight.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import i6.b_2;

import com.google.android.gms.common.internal.Preconditions;

import v5.d_2;
import v5.e_2;
import v5.f;
import v5.g_2;
import v5.k_2;

public class CustomMediumBanner extends LinearLayout {
    /**
     * Set by casting the constructor's context, so this view must be inflated with an Activity
     * context; any other Context makes the cast throw.
     */
    public Activity activity;
    /**
     * Key whose remote value decides, after c runs in loadNativeAd, whether loadBanner is called;
     * null or empty skips that step.
     */
    public String remoteAdTypeKey;
    /**
     * Key whose remote value becomes the unit id passed to the g_2 in loadBanner.
     */
    public String bannerRemoteKey;
    public String nativeAdIdKey;
    /**
     * Zero means the width is not measured yet; once getAdSize sets it, every instance reuses the
     * value.
     */
    public static int adWidthDp = 0;
    /**
     * Static, so every instance binds this same object in populateNativeAd.
     */
    public static b_2 nativeAd;

    public CustomMediumBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = ((Activity) context);
    }

    public final void populateNativeAd(FrameLayout frame) {
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater()
                .inflate(R.layout.medium_native_ad_container_layout, null);
        b_2 nativeAd = CustomMediumBanner.nativeAd;

        try
        {
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            ((TextView) adView.getHeadlineView()).setText(((i30) nativeAd).a.c());
            // A missing body is hidden with INVISIBLE, which keeps its space, whereas a missing
            // icon below uses GONE and collapses it.
            if (nativeAd.a() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.a());
            }
            if (nativeAd.b() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.b());
            }
            i30 adImpl = (i30) nativeAd;
            if (adImpl.c == null) {
                adView.getIconView().setVisibility(GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Reached only after all asset views are bound; if any step above throws, the
            // exception is printed and the view, possibly only partly bound, is still put into the
            // frame.
            adView.setNativeAd( nativeAd);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Clearing first leaves the frame holding just this ad view.
        frame.removeAllViews();
        frame.addView(adView);
    }

    public final String fetchRemoteValue(String key) {
        String adType = MyApplication.instance.getConfigValue(activity, key);
        AdUtils.logDebug(key + " banner from firebase value " + adType);
        SharedPreferences prefs = activity.getSharedPreferences("custom_ads", Context.MODE_PRIVATE);
        // An empty remote value falls back to the cached one (default empty), and a non-empty one
        // overwrites the cache; for example, remote "1" is stored and returned, and a later empty
        // remote value returns that cached "1".
        if (adType.length() == 0) {
            adType = prefs.getString(key, "");
            AdUtils.logDebug(key + " banner from pref value " + adType);
        } else {
            prefs.edit().putString(key, adType).apply();
        }
        return adType;
    }

    public final void loadBanner() {
        //如果总开关关闭就不显示Ad
        if (isAdsDisabled()) {
            return;
        }
        String bannerId = fetchRemoteValue(bannerRemoteKey);
        FrameLayout adFrame = new FrameLayout(this.activity);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdUtils.dpToPx(activity, 70));
        TextView loader = new TextView(this.activity);
        LinearLayout.LayoutParams loaderparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        loader.setLayoutParams(loaderparam);
        loader.setText("Ads Loading...");
        loader.setGravity(Gravity.CENTER);
        loader.setTextColor(Color.BLACK);
        loader.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity,R.color.grey));
        adFrame.removeAllViews();
        adFrame.addView(loader);
        adFrame.setLayoutParams(param);
        // Old content is cleared before the try, and the new frame is added only at the end of it,
        // so an exception inside leaves this layout empty.
        this.removeAllViews();
        try {
            g_2 mAdView = new g_2(activity);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(bannerId);
            e_2.a_2 builder = new e_2.a_2();
            e_2 adRequest = new e_2(builder);
            mAdView.a(adRequest);
            // Added after the loader, so the FrameLayout draws it above the placeholder.
            adFrame.addView(mAdView);
            this.addView(adFrame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadNativeAd(final FrameLayout frame, final String nativeAdId) {
        Activity context = this.activity;
        Preconditions.checkNotNull(context, "context cannot be null");
        un clientFactory = wn.f.b;
        s00 adapterCreator = new s00();
        // The listener and callbacks below must be attached to this builder before builder.c()
        // creates the loader.
        no builder = (no) new qn(clientFactory, context, nativeAdId, adapterCreator).d(context, false);
        CustomMediumBannerListener nativeAdListener = new CustomMediumBannerListener(this, frame);
        try {
            builder.d1(new j30(nativeAdListener));
        } catch (RemoteException e) {
            n0_2.M("Failed to add google native ad listener", e);
        }
        // In c, a banner is loaded only when remoteAdTypeKey is set and its remote value is
        // exactly "3"; d starts another load with the same id and passes null as the frame.
        v5.b_2 adListener = new v5.b_2() {
            @Override
            public void c(k_2 loadAdError) {
                if (remoteAdTypeKey != null && remoteAdTypeKey.length() > 0)
                    if (fetchRemoteValue(remoteAdTypeKey).equals("3")) {
                        loadBanner();
                    }
            }

            @Override
            public void d() {
                AdUtils.logDebug("Native ad onAdImpression");
                //重新开启原生广告加载周期,就是说曝光成功之后
                loadNativeAd(null, nativeAdId);
            }
        };
        try {
            builder.p2(new sm(adListener));
        } catch (RemoteException e) {
            n0_2.M("Failed to set AdListener.", e);
        }

        d_2 adLoader;
        // If building fails, a d_2 over an sq that wraps a new tq is used instead, so the load
        // call below still has an object to run on.
        try {
            adLoader = new d_2(context, builder.c());
        } catch (RemoteException e) {
            n0_2.H("Failed to build AdLoader.", e);
            tq fallbackLoader = new tq();
            adLoader = new d_2(context, new sq(fallbackLoader));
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

    private f getAdSize() {
        // Example: a 1080 px wide screen at density 2.75 gives 392.7, which the cast cuts to 392
        // dp; later calls skip this block.
        if (adWidthDp == 0) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            adWidthDp = (int) (adWidthPixels / density);
        }
        return f.a(activity, adWidthDp);
    }

    public final boolean isAdsDisabled() {
        // A blank value or "0" disables ads, and any other value, such as "1", lets loadBanner go
        // on.
        String value = "" + fetchRemoteValue("remote_ad_on_off");
        AdUtils.logDebug("Remove ad global value " + value);
        if (value.trim().length() == 0 || value.equals("0")) {
            return true;
        }
        return false;
    }

}
