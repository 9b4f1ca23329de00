/*
 * Handles the SMS-received broadcast that SmsReciveService registers for. It decodes each PDU in
 * the extras and concatenates the bodies. It then stores one SmsItem whose sender and timestamp
 * come from the last part decoded.
 */
package com.briroro.Sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;

import data.AppData;
import data.SmsItem;

/**
 * Joins every part of an incoming SMS and puts it at the front of AppData.inboxMessages.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {
    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        BaseBundle bundle = intent.getExtras();
        if (bundle != null) {
            // The platform stores one byte[] PDU per message part under the pdus key; when that
            // array is null, nothing is stored.
            Object[] pdus = (Object[]) bundle.get("pdus");
            SmsMessage[] messages = new SmsMessage[0];
            StringBuilder fullMessage = new StringBuilder();
            long time = 0L;
            if (pdus != null) {
                String message = "";
                String phoneNumber = "";
                messages = new SmsMessage[pdus.length];
                for (int i = 0; i < messages.length; i++) {
                    messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    // Each part is prefixed with a space, so the parts "Hi" and "there" give " Hi
                    // there".
                    fullMessage.append(" ").append(messages[i].getMessageBody());
                    phoneNumber = messages[i].getOriginatingAddress();
                    time = messages[i].getTimestampMillis();
                    message += "SMS from " + phoneNumber + " : " + fullMessage;
                }
                SmsItem sms = new SmsItem();
                sms.name = phoneNumber;
                sms.body = fullMessage.toString();
                sms.time = time;
                // Index 0 puts the newest message first.
                AppData.inboxMessages.add(0, sms);
            }
        }
    }
}
