/*
 * Serves as the app's home menu: it shows ad views, a sliding banner of five bundled images, a
 * quick on/off torch toggle and entries that lead to the other feature screens. Each feature click
 * stores its code in pendingAction and increments MyApplication.pendingCount. When
 * AdUtils.isClickIntervalPassed allows it, an interstitial is shown and onClick does not take the
 * feature step; otherwise the step runs at once. runPendingAction performs the step a stored code
 * names: either a PermissionHelper request with a per-feature callback, or starting a screen and
 * finishing this one. Back goes through a back interstitial whose listener turns the torch off and
 * opens ExitActivity.
 */
package com.torreza.speaktotorchlight;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdUtils;
import app.ads.InterstitialAdManager;
import com.calvaLia.AppOpenManager;
import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.briroro.permissions.PermissionHelper;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;
import slider.ImageSliderAdapter;
import slider.SliderItem;

import java.util.ArrayList;

/**
 * NewApi lint is silenced for the whole class; setTorch makes its own API 23 check before calling
 * the camera2 torch methods.
 */
@SuppressLint("NewApi")
public class StartingAppActivity extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public ImageButton flashButton,flashOnButton;
    public DelegateWrapper delegate;
    public InterstitialAdManager interstitialManager;

    /**
     * Codes stored in pendingAction; NONE is the starting value and, like any code not listed
     * here, makes runPendingAction do nothing.
     */
    private static final int NONE                   = 0;
    private static final int COLOR_ACTION           = 101;
    private static final int TORCH_ACTION           = 102;
    private static final int POLICE_ACTION          = 103;
    private static final int SHAKE_FLASH_ACTION     = 104;
    private static final int CALCULATOR_ACTION      = 105;
    private static final int VOICE_SEARCH_ACTION    = 106;
    private static final int SOUND_TORCH_ACTION    = 108;

    /**
     * Permission sets asked for before each feature screen; the color screen also asks for
     * BODY_SENSORS. Shake flash and sound torch have no set and open without a request.
     */
    public String[] torchPermissions       = {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
    public String[] policePermissions      = {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
    public String[] colorPermissions       = {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.BODY_SENSORS};
    public String[] calculatorPermissions  = {Manifest.permission.RECORD_AUDIO};
    public String[] voiceSearchPermissions = {Manifest.permission.RECORD_AUDIO};
    public SliderView imageSlider;
    public ImageSliderAdapter sliderAdapter;
    /**
     * Written by onClick before the ad check and read by runPendingAction; nothing here resets it
     * to NONE, so it keeps the last feature clicked.
     */
    public int pendingAction = NONE;

    /**
     * Static, so it takes the activity as a parameter and reads that instance's fields. It checks
     * pendingAction against each code in turn: for example 103 (POLICE_ACTION) asks for CAMERA and
     * RECORD_AUDIO with a PolicePermissionCallback, while 104 and 108 skip permissions and switch
     * screens directly.
     */
    public static void runPendingAction(StartingAppActivity activity) {
        if (activity.pendingAction == TORCH_ACTION) {
            PermissionHelper.requestPermissions(activity, activity.torchPermissions, null, new TorchPermissionCallback(activity));
        } else if (activity.pendingAction == POLICE_ACTION) {
            PermissionHelper.requestPermissions(activity, activity.policePermissions, null, new PolicePermissionCallback(activity));
        } else if (activity.pendingAction == COLOR_ACTION) {
            PermissionHelper.requestPermissions(activity, activity.colorPermissions, null, new ColorPermissionCallback(activity));
        } else if (activity.pendingAction == SHAKE_FLASH_ACTION) {
            // finish removes this menu instance from the back stack, so Back in the new screen
            // does not return to it.
            activity.startActivity(new Intent(activity, com.ralrolix.MainActivity.class));
            activity.finish();
        } else if (activity.pendingAction == CALCULATOR_ACTION) {
            PermissionHelper.requestPermissions(activity, activity.calculatorPermissions, null, new CalculatorPermissionCallback(activity));
        } else if (activity.pendingAction == VOICE_SEARCH_ACTION) {
            PermissionHelper.requestPermissions(activity, activity.voiceSearchPermissions, null, new VoiceSearchPermissionCallback(activity));
        } else if (activity.pendingAction == SOUND_TORCH_ACTION) {
            activity.startActivity(new Intent(activity, SoundAndTourchActivity.class));
            activity.finish();
        }
    }


    @Override
    public final void onBackPressed() {
        // The listener is stored before showBackInterstitial is called so it is in place for the
        // ad manager; super.onBackPressed is not called, so this screen only closes through that
        // listener.
        interstitialManager.backListener = () -> {
            setTorch("off");
            startActivity(new Intent(StartingAppActivity.this, ExitActivity.class));
            finish();
        };
        interstitialManager.showBackInterstitial();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The two buttons swap visibility so the visible one matches the torch state just set;
            // btn_flash switches to btn_flash_on and lights the torch, and the case below reverses
            // both steps.
            case R.id.btn_flash:
                flashOnButton.setVisibility(View.VISIBLE);
                flashButton.setVisibility(View.GONE);
                setTorch("on");
                break;
            case R.id.btn_flash_on:
                flashOnButton.setVisibility(View.GONE);
                flashButton.setVisibility(View.VISIBLE);
                setTorch("off");
                break;
            case R.id.ivbtn_flash:
                // pendingAction is stored before the ad check because the ad branch does not take
                // the step itself, and runPendingAction reads it from the field. pendingCount
                // grows on every click of these feature entries, whether or not an ad is shown.
                pendingAction = TORCH_ACTION;
                MyApplication.pendingCount++;
                // The ad is shown only when the click interval has passed and the manager exists;
                // in any other case the torch permissions are requested straight away with
                // TorchPermissionCallback.
                if (AdUtils.isClickIntervalPassed(this) && interstitialManager != null) {
                    interstitialManager.showInterstitial("remote_speak_tourch_inter_ad_on_off", "remote_speak_tourch_inter_id");
                } else {
                    PermissionHelper.requestPermissions(this, torchPermissions, null, new TorchPermissionCallback(this));
                }
                break;
            case R.id.ivbtn_flashs:
                // Sound torch needs no permission here, so its direct branch only switches
                // screens.
                pendingAction = SOUND_TORCH_ACTION;
                MyApplication.pendingCount++;
                if (AdUtils.isClickIntervalPassed(this) && interstitialManager != null) {
                    interstitialManager.showInterstitial("remote_sound_and_tourch_inter_ad_on_off", "remote_sound_and_tourch_inter_id");
                } else {
                    startActivity(new Intent(this, SoundAndTourchActivity.class));
                    finish();
                }
                break;
            case R.id.llColorLight:
                pendingAction = COLOR_ACTION;
                MyApplication.pendingCount++;
                if (AdUtils.isClickIntervalPassed(this) && interstitialManager != null) {
                    interstitialManager.showInterstitial("remote_color_activity_inter_ad_on_off", "remote_color_activity_inter_id");
                } else {
                    PermissionHelper.requestPermissions(this, colorPermissions, null, new ColorPermissionCallback(this));
                }
                break;
            case R.id.llPoliceLight:
                pendingAction = POLICE_ACTION;
                MyApplication.pendingCount++;
                if (AdUtils.isClickIntervalPassed(this) && interstitialManager != null) {
                    interstitialManager.showInterstitial("remote_police_activity_inter_ad_on_off", "remote_police_activity_inter_id");
                } else {
                    PermissionHelper.requestPermissions(this, policePermissions, null, new PolicePermissionCallback(this));
                }
                break;
            case R.id.llRalroLix:
                pendingAction = SHAKE_FLASH_ACTION;
                MyApplication.pendingCount++;
                if (AdUtils.isClickIntervalPassed(this) && interstitialManager != null) {
                    interstitialManager.showInterstitial("remote_shake_flash_light_activity_inter_ad_on_off", "remote_shake_flash_light_activity_inter_id");
                } else {
                    startActivity(new Intent(this, com.ralrolix.MainActivity.class));
                    finish();
                }
                break;
            case R.id.llVoiceCalculater:
                pendingAction = CALCULATOR_ACTION;
                MyApplication.pendingCount++;
                if (AdUtils.isClickIntervalPassed(this) && interstitialManager != null) {
                    interstitialManager.showInterstitial("remote_calculator_selection_inter_ad_on_off", "remote_calculator_selection_inter_id");
                } else {
                    PermissionHelper.requestPermissions(this, calculatorPermissions, null, new CalculatorPermissionCallback(this));
                }
                break;
            case R.id.llVoiceSearch:
                pendingAction = VOICE_SEARCH_ACTION;
                MyApplication.pendingCount++;
                if (AdUtils.isClickIntervalPassed(this) && interstitialManager != null) {
                    interstitialManager.showInterstitial("remote_voice_search_main_activity_inter_ad_on_off", "remote_voice_search_main_activity_inter_id");
                } else {
                    PermissionHelper.requestPermissions(this, voiceSearchPermissions, null, new VoiceSearchPermissionCallback(this));
                }
                break;
            // Voice SMS, voice dialer and notes open directly in place of this menu; their Back
            // starts the menu again.
            case R.id.ivBtnVoiceSms:
                startActivity(new Intent(this, com.briroro.activity.MainActivity.class));
                finish();
                break;
            case R.id.ivBtnVoiceDailer:
                startActivity(new Intent(this, com.obroto.activity.MainActivity.class));
                finish();
                break;
            case R.id.llVoiceNotes:
                startActivity(new Intent(this, com.galviro.ActivityAllNoteAndReminder.class));
                finish();
                break;

            case R.id.ivShare:
                // Shares plain text made of the app name followed by a store page address built
                // from this package name.
                Intent shareintent = new Intent(Intent.ACTION_SEND);
                String sharebody = getString(com.globalcoporation.speaktotorchlight.R.string.app_name);
                shareintent.putExtra(Intent.EXTRA_TEXT, sharebody + " Try it Now : https://play.google.com/store/apps/details?id=" + getPackageName() + "");
                shareintent.setType("text/plain");
                startActivity(shareintent);
                break;

            case R.id.ivLike:
            case R.id.ivRateus:
                // Like and Rate us share this path: the market URI opens this package's store
                // page. When no app handles that URI, the ActivityNotFoundException is caught and
                // a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(gotoPlayStore);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.ivPrivacy:
                // The privacy page opens in whichever app handles an ACTION_VIEW of that web
                // address.
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                String url="https://docs.example/privacy-policy";
                privacyIntent.setData(Uri.parse(url));
                startActivity(privacyIntent);
                break;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startingactivity_main);
        // Sets the static startingScreen flag on AppOpenManager each time this screen is created.
        AppOpenManager.startingScreen = true;
        // Initialize CustomBanner ads
        ((CustomBanner) findViewById(R.id.customBanner)).setup(this, "remote_start_screen_banner_type", "remote_start_screen_banner_id","remote_start_screen_native_id");
        ((CustomBanner) findViewById(R.id.customNative)).setup(this, "remote_start_screen_native_type", "remote_start_screen_banner_id","remote_start_screen_native_id");

        // Initialize Interstitial Ad Manager
        interstitialManager = new InterstitialAdManager(this);
        // Preloads the interstitial under the start screen keys; the feature clicks later show it
        // under their own per-feature keys.
        interstitialManager.preloadInterstitial("remote_start_screen_inter_ad_on_off", "remote_start_screen_inter_id");
        // InterstitialAdCallback is handed this activity instance, whose pendingAction and other
        // fields are public.
        interstitialManager.listener = new InterstitialAdCallback(this);

        // Initialize views
        toolbar = findViewById(R.id.tbMain);
        imageSlider = findViewById(R.id.imageSlider);

        // Toolbar back click listener
        toolbar.setNavigationOnClickListener(new BackNavigationListener(this));

        // Both torch buttons report to onClick, which tells them apart by view id.
        flashButton = findViewById(R.id.btn_flash);
        flashOnButton = findViewById(R.id.btn_flash_on);
        flashButton.setOnClickListener(this);
        flashOnButton.setOnClickListener(this);

        // Setup click listeners
        findViewById(R.id.llColorLight).setOnClickListener(this);
        findViewById(R.id.ivbtn_flash).setOnClickListener(this);
        findViewById(R.id.ivbtn_flashs).setOnClickListener(this);
        findViewById(R.id.llPoliceLight).setOnClickListener(this);
        findViewById(R.id.llRalroLix).setOnClickListener(this);
        findViewById(R.id.llVoiceCalculater).setOnClickListener(this);
        findViewById(R.id.ivBtnVoiceSms).setOnClickListener(this);
        findViewById(R.id.llVoiceSearch).setOnClickListener(this);
        findViewById(R.id.ivBtnVoiceDailer).setOnClickListener(this);
        findViewById(R.id.llVoiceNotes).setOnClickListener(this);
        findViewById(R.id.ivLike).setOnClickListener(this);
        findViewById(R.id.ivRateus).setOnClickListener(this);
        findViewById(R.id.ivShare).setOnClickListener(this);
        findViewById(R.id.ivPrivacy).setOnClickListener(this);

        // Five slider entries, each a bundled asset image under banner_bg paired with a
        // packageName; the last two have an empty packageName.
        ArrayList<SliderItem> list = new ArrayList<>();
        SliderItem item1 = new SliderItem();
        item1.imageUrl = "file:///android_asset/banner_bg/bann_bit_master.png"; // use local asset path
        item1.packageName = "com.example.lovevideomakerwithmusicvideomaster";
        list.add(item1);

        SliderItem item2 = new SliderItem();
        item2.imageUrl = "file:///android_asset/banner_bg/bann_eye_color_changer.png"; // use local asset path
        item2.packageName = "com.example.eyecolorchanger";
        list.add(item2);

        SliderItem item3 = new SliderItem();
        item3.imageUrl = "file:///android_asset/banner_bg/bann_my_photo_keyboard.png"; // use local asset path
        item3.packageName = "com.example.myphotokeyboard";
        list.add(item3);

        SliderItem item4 = new SliderItem();
        item4.imageUrl = "file:///android_asset/banner_bg/shake_phone.png"; // use local asset path
        item4.packageName = "";
        list.add(item4);

        SliderItem item5 = new SliderItem();
        item5.imageUrl = "file:///android_asset/banner_bg/voice_calculator.png"; // use local asset path
        item5.packageName = "";
        list.add(item5);

        // The item list is assigned and refresh is called before the adapter is attached to the
        // slider.
        sliderAdapter = new ImageSliderAdapter(this);
        sliderAdapter.items = list;
        sliderAdapter.refresh();
        imageSlider.setSliderAdapter(sliderAdapter);
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

        // Auto cycling uses direction 0, moves every 3 seconds and starts here; the selected
        // indicator dot is white and the others are gray.
        imageSlider.setAutoCycleDirection(0);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        imageSlider.setScrollTimeInSec(3);
        imageSlider.setAutoCycle(true);
        imageSlider.startAutoCycle();

    }

    /**
     * Turns the torch on only for the exact string "on"; any other non-null string, "off"
     * included, turns it off, and a null status throws. Below API 23 it does nothing. The torch
     * camera is taken as the first id from getCameraIdList, so at least one camera id is expected.
     */
    public final void setTorch(String status) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            String cameraId = null;
            try {
                if (cameraManager != null) {
                    cameraId = cameraManager.getCameraIdList()[0];
                }
                if (cameraManager != null) {
                    if(status.equals("on")){
                        cameraManager.setTorchMode(cameraId, true);
                    }else{
                        cameraManager.setTorchMode(cameraId, false);
                    }
                }
            } catch (CameraAccessException e) {
                // The message is read and dropped, so a CameraAccessException leaves the torch
                // unchanged with no report.
                e.getMessage();
            }
        }
    }


    /**
     * Creates the DelegateWrapper around the default delegate on the first call and returns that
     * same wrapper on every later call.
     */
    @Override
    public final AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }
}
