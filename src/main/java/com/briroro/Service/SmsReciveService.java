/*
 * Background service that, while running, keeps a SmsBroadcastReceiver registered for incoming-SMS
 * broadcasts; it registers the receiver in onCreate and unregisters it in onDestroy, so the
 * receiver lives exactly as long as the service.
 */
package com.briroro.Service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.briroro.Sms.SmsBroadcastReceiver;

public class SmsReciveService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service; binding returns null, so no client can bind to it.
        return null;
    }
    public SmsBroadcastReceiver smsReceiver;
    public IntentFilter intentFilter;
    @Override
    public void onCreate() {
        super.onCreate();
        smsReceiver = new SmsBroadcastReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, intentFilter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);
    }
}
