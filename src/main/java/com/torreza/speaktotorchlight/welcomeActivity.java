/*
 * Runs the four-slide intro screen: a ViewPager shows the slide layouts, while a row of bullet
 * dots and the Next, Skip and Got it buttons follow the selected page, and a remotely configured
 * banner or native ad fills the ad slot. Skip and Got it mark a pending move to the next screen.
 * They then either show an interstitial, whose callback continues, or continue at once. Continuing
 * checks the saved permission flag and the runtime grants to choose between the start screen and
 * the permission screen, then finishes this activity. Back opens an exit confirmation dialog
 * instead of leaving.
 */
package com.torreza.speaktotorchlight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdUtils;
import app.ads.InterstitialAdManager;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;
import com.calvaLia.CustomMediumBanner;
import com.globalcoporation.speaktotorchlight.R;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import helper.PrefsHelper2;

/**
 * The activity is itself the click listener for the three buttons, so onClick tells them apart by
 * view id.
 */
public class welcomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate and given a WelcomeAdCallback, which is what moves on after an
     * interstitial started by Skip or Got it.
     */
    public InterstitialAdManager interstitialAd;
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    // pending action: go on to the next screen once the interstitial is done
    static final int NEXT_SCREEN_PENDING = 101;
    private static final int START_INDEX = 0;

    /**
     * Page whose dot is currently highlighted; onPageSelected dims it before storing the new page.
     */
    private int lastPosition = START_INDEX;
    /**
     * Built lazily by getDelegate and kept, so the same wrapper is returned on every call.
     */
    public DelegateWrapper delegate;

    /**
     * Array order is page order, and its length sets the page count, the number of dots and which
     * page counts as last.
     */
    public int[] slideLayouts = {
            R.layout.intro_slide1,
            R.layout.intro_slide2,
            R.layout.intro_slide3,
            R.layout.intro_slide4
    };

    /**
     * Views that are missing are skipped, so a layout without one of the buttons does not throw.
     */
    public static void setViewVisibility(welcomeActivity activity, int viewId, int visibility) {
        View view = activity.findViewById(viewId);
        if (view != null) view.setVisibility(visibility);
    }

    /**
     * Looks the button up in the current content view, so it only binds after setContentView; an
     * id with no matching view is ignored.
     */
    public final void bindClickById(int id) {
        Button button = findViewById(id);
        if (button != null) button.setOnClickListener(this);
    }

    /**
     * Dims the previously selected dot and whitens the new one; moving from page 1 to 2 calls
     * updateDots(1, 2). Dimming runs first, so when both indexes are equal that dot ends up white.
     */
    public final void updateDots(int currentPosition, int selectedPosition) {
        // Returns quietly when the dots were never built, as happens when the dots layout is
        // missing, or when either index falls outside the array.
        if (dotViews == null || dotViews.length <= currentPosition || dotViews.length <= selectedPosition) {
            return;
        }
        dotViews[currentPosition].setTextColor(getResources().getColor(R.color.menu_bg_color));
        dotViews[selectedPosition].setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 0 means nothing is pending; the ad callback only acts when this holds NEXT_SCREEN_PENDING.
     */
    public int pendingAction = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSkip:
            case R.id.btn_got_it:
                // Set before any ad is shown, so the callback, which fires later, knows the user
                // asked to go on.
                pendingAction = NEXT_SCREEN_PENDING;
                // Counted on every Skip or Got it click, whether or not an ad is then shown.
                MyApplication.pendingCount++;
                // When the interval check passes and the ad manager exists, the interstitial is
                // requested and the method returns, leaving navigation to WelcomeAdCallback. In
                // every other case the next screen opens at once.
                if (AdUtils.isClickIntervalPassed(this)) {
                    if (interstitialAd != null) {
                        interstitialAd.showInterstitial("remote_welcome_activity_inter_ad_on_off", "remote_welcome_activity_inter_id");
                        return;
                    }
                }
                launchNextScreen();
                break;

            case R.id.btn_next:
                int nextItem = viewPager.getCurrentItem() + 1;
                // nextItem must stay below the slide count; with four slides, a click on page 3
                // computes 4 and does nothing.
                if (viewPager != null && nextItem < slideLayouts.length) {
                    viewPager.setCurrentItem(nextItem);
                }
                break;
        }
    }

    /**
     * Needs both the saved PERMISSION flag and the live grants, so a true flag with a revoked
     * permission still leads to the permission screen.
     */
    public final void launchNextScreen() {

        boolean permissionSaved = PrefsHelper2.getBoolean(welcomeActivity.this, "PERMISSION", false);
        boolean hasPermissions;

        {
            // Only releases newer than TIRAMISU also require the notification permission, so API
            // 33 itself takes the two-permission branch.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.TIRAMISU) {
                hasPermissions = permissionSaved &&
                        ContextCompat.checkSelfPermission(welcomeActivity.this,
                                android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(welcomeActivity.this,
                                android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(welcomeActivity.this,
                                android.Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED;
            } else {
                hasPermissions = permissionSaved &&
                        ContextCompat.checkSelfPermission(welcomeActivity.this,
                                android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(welcomeActivity.this,
                                android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED;
            }

        }
        // Finishing after the start means Back on the next screen does not return to the intro.
        startActivity(new Intent(this, (hasPermissions ? StartingAppActivity.class : PermissionActivity.class)));
        finish();
    }


    /**
     * Order matters here: setContentView comes before every lookup, the dots are built before
     * updateDots, and the banner keys and activity are set before the banner code reads them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        viewPager = findViewById(R.id.vpPager);
        dotsLayout = findViewById(R.id.llDots);
        bindClickById(R.id.btn_got_it);
        bindClickById(R.id.btn_next);
        bindClickById(R.id.btnSkip);
        // Clearing the row first leaves exactly one bullet per slide, all dimmed until updateDots
        // highlights one.
        if (dotsLayout != null && slideLayouts != null) {
            int slideCount = slideLayouts.length;
            dotsLayout.removeAllViews();
            dotViews = new TextView[slideCount];
            int i = 0;
            while (i < dotViews.length) {
                dotViews[i] = new TextView(this);
                dotViews[i].setText(Html.fromHtml("&#8226;"));
                dotViews[i].setTextColor(ContextCompat.getColor(this, R.color.menu_bg_color));
                dotViews[i].setTextSize(35);
                dotsLayout.addView(dotViews[i]);
                i++;
            }
        }
        // Highlights the first dot to match the pager's starting page; onPageSelected handles
        // later changes.
        updateDots(0, 0);
        IntroSlideAdapter adapter = new IntroSlideAdapter();
        viewPager.setAdapter(adapter);


        viewPager.addOnPageChangeListener(pageChangeListener);
        // Preloading here lets the ad be ready when Skip or Got it is pressed, and the listener is
        // attached right after so outcomes reach this screen.
        interstitialAd = new InterstitialAdManager(this);

        interstitialAd.preloadInterstitial("remote_start_screen_inter_ad_on_off", "remote_start_screen_inter_id");
        interstitialAd.listener = new WelcomeAdCallback(this);
        // The key fields and activity are set first because the code below reads remoteAdTypeKey
        // and nativeAdIdKey and passes activity to dpToPx.
        CustomMediumBanner bannerHelper = findViewById(R.id.customNative);
        bannerHelper.activity = this;
        bannerHelper.remoteAdTypeKey = "remote_welcome_activity_native_type";
        bannerHelper.bannerRemoteKey = "remote_welcome_activity_banner_id";
        bannerHelper.nativeAdIdKey = "remote_welcome_activity_native_id";
        if (!bannerHelper.isAdsDisabled()) {
            // optional coloured border around the ad
            String borderFlag = "" + bannerHelper.fetchRemoteValue("remote_show_banner_border");
            // The leading empty-string concatenation turns the fetched value into text, so length
            // and equals never run on null; an empty value or "0" leaves the border off.
            if (borderFlag.length() != 0 && !borderFlag.equals("0")) {
                // A colour that Color.parseColor cannot read, or a size that Integer.parseInt
                // cannot read, ends in the catch. A bad size keeps the colour already set but adds
                // no padding.
                try {
                    String borderColor = bannerHelper.fetchRemoteValue("remote_show_banner_border_color");
                    if (borderColor != null && borderColor.length() > 0) {
                        bannerHelper.setBackgroundColor(Color.parseColor(borderColor));
                    } else {
                        bannerHelper.setBackgroundColor(Color.WHITE);
                    }
                    String borderSize = bannerHelper.fetchRemoteValue("remote_show_banner_dp_size");
                    int padding;
                    if (borderSize != null && borderSize.length() > 0) {
                        // The remote size is in dp: "4" becomes dpToPx(4) pixels on every side,
                        // and an empty value falls back to 2 dp.
                        padding = AdUtils.dpToPx(bannerHelper.activity, Integer.parseInt(borderSize));
                    } else {
                        padding = AdUtils.dpToPx(bannerHelper.activity, 2);
                    }
                    bannerHelper.setPadding(padding, padding, padding, padding);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Ad type "1" loads a banner, "2" to "4" load a native ad, and any other value shows
            // nothing.
            String adType = bannerHelper.fetchRemoteValue(bannerHelper.remoteAdTypeKey);
            switch (adType) {
                case "1":
                    bannerHelper.loadBanner();
                    break;
                case "2":
                case "3":
                case "4":
                    if (!bannerHelper.isAdsDisabled()) {
                        String nativeId = bannerHelper.fetchRemoteValue(bannerHelper.nativeAdIdKey);
                        // A 120 dp container with a grey "Ads Loading..." label replaces whatever
                        // the banner held, so the slot keeps its height while the native ad
                        // arrives.
                        FrameLayout adContainer = new FrameLayout(bannerHelper.activity);
                        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AdUtils.dpToPx(bannerHelper.activity, 120));
                        TextView loadingText = new TextView(bannerHelper.activity);
                        loadingText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        loadingText.setText("Ads Loading...");
                        loadingText.setGravity(Gravity.CENTER);
                        loadingText.setTextColor(Color.BLACK);
                        loadingText.setBackgroundColor(ContextCompat.getColor(bannerHelper.activity, R.color.grey));
                        adContainer.addView(loadingText);
                        adContainer.setLayoutParams(containerParams);
                        bannerHelper.removeAllViews();
                        bannerHelper.addView(adContainer);
                        // Type "4" reuses the native ad already held on CustomMediumBanner when
                        // there is one; otherwise a new one is loaded with the remote native id.
                        if (CustomMediumBanner.nativeAd != null && adType.equals("4")) {
                            bannerHelper.populateNativeAd(adContainer);
                        } else {
                            bannerHelper.loadNativeAd(adContainer, nativeId);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One dot per slide, created in onCreate; it stays null if the dots layout is missing.
     */
    public TextView[] dotViews;

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Reads lastPosition before it is overwritten at the end of this method.
            updateDots(lastPosition, position);
            // With four slides the last page is index 3, where Next and Skip hide and Got it
            // appears; every other page shows the opposite set.
            boolean isLastPage = position == slideLayouts.length - 1;
            setViewVisibility(welcomeActivity.this, R.id.btn_next, isLastPage ? View.GONE : View.VISIBLE);
            setViewVisibility(welcomeActivity.this, R.id.btnSkip, isLastPage ? View.GONE : View.VISIBLE);
            setViewVisibility(welcomeActivity.this, R.id.btn_got_it, isLastPage ? View.VISIBLE : View.GONE);
            lastPosition = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Inner class so it can read slideLayouts and call the activity's getSystemService; onCreate
     * creates it after the activity is set up.
     */
    public final class IntroSlideAdapter extends PagerAdapter {

        public LayoutInflater inflater;


        public IntroSlideAdapter() {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching so it is added once by hand, and the view itself is
            // returned as the page key that isViewFromObject compares by identity.
            View slideLayout = inflater.inflate(slideLayouts[position], container, false);
            container.addView(slideLayout);
            return slideLayout;
        }

        @Override
        public int getCount() {
            // A null slide array yields zero pages.
            return (slideLayouts != null) ? slideLayouts.length : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            return view == (page);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so removing it undoes that add.
            View view = (View) object;
            container.removeView(view);
        }
    }


    /**
     * Never calls the superclass, so Back only opens the exit dialog and leaving depends on its
     * Yes handler.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertDialog);
        LayoutInflater inflater = LayoutInflater.from(this);

        View dialogView = inflater.inflate(R.layout.fragment_exit_app_dialog, null);

        TextView yesButton = dialogView.findViewById(R.id.tvYes);
        TextView noButton = dialogView.findViewById(R.id.tvNo);
        builder.setView(dialogView);

        Dialog dialog = builder.create();
        // Set between create and show; the transparent window lets the dialog layout's own
        // background act as its frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        yesButton.setOnClickListener(new LanguageConfirmClickListener(welcomeActivity.this, 2));
        noButton.setOnClickListener(new LanguageDialogClickListener(dialog, 1));
        dialog.show();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // Created on the first call only, wrapping whatever the superclass returns at that time.
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }

}
