/*
 * Sends one text message through the default SmsManager and reports the outcome through two
 * self-removing broadcast receivers. The sent receiver turns the result code into a short toast.
 * On success, the delivered receiver puts a new SmsItem with the body, name and current time at
 * the front of AppData.outboxMessages; otherwise it toasts a failure. Both receivers are
 * registered before sendTextMessage, so the result broadcasts have a listener when they arrive.
 */
package app.sms;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;
import android.widget.Toast;

import data.AppData;
import data.SmsItem;

public final class SmsSender {

    /**
     * Kept so the receivers can show toasts and unregister themselves on the same context they
     * were registered with.
     */
    public Context context;

    /**
     * Constructing an instance sends the SMS at once; each call registers two broadcast receivers
     * on the context, and each unregisters itself once it has handled its result.
     */
    public SmsSender(String phoneNumber, String smsBody, String name, Context context) {

        this.context = context;

        // Both PendingIntents use request code 0 and are immutable. Results come back as the SMS_SENT
        // and SMS_DELIVERED broadcasts handled below.
        PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, new Intent("SMS_SENT"), PendingIntent.FLAG_IMMUTABLE);

        PendingIntent deliveredPI = PendingIntent.getBroadcast(this.context, 0, new Intent("SMS_DELIVERED"), PendingIntent.FLAG_IMMUTABLE);

        //---when the SMS has been sent---
        register(this.context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // Unregistering first means each receiver handles at most one broadcast, even if
                // the code below throws.
                SmsSender.this.context.unregisterReceiver(this);
                // Result codes outside these cases are ignored without a toast.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        Toast.makeText(SmsSender.this.context, "SMS sent",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(SmsSender.this.context, "Generic failure",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(SmsSender.this.context, "No service",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(SmsSender.this.context, "Null PDU",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(SmsSender.this.context, "Radio off",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }, "SMS_SENT");

        //---when the SMS has been delivered---
        register(this.context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                SmsSender.this.context.unregisterReceiver(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // smsBody and name are the constructor arguments captured by this
                        // receiver, and inserting at index 0 keeps the newest message first.
                        SmsItem newsms = new SmsItem();
                        newsms.body = smsBody;
                        newsms.name = name;
                        newsms.time = System.currentTimeMillis();
                        AppData.outboxMessages.add(0, newsms);
                        break;
                    // Only RESULT_CANCELED gets a toast here, and any other code passes silently.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(SmsSender.this.context, "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }, "SMS_DELIVERED");

        SmsManager smsManager = SmsManager.getDefault();
        // A null service-center address makes the platform use its default one.
        smsManager.sendTextMessage(phoneNumber, null, smsBody, sentPI, deliveredPI);
    }

    /** Registers a receiver for the app's own result broadcasts (not exported, as API 33+ asks). */
    static void register(Context context, BroadcastReceiver receiver, String action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Earlier releases use the two-argument form without an export flag.
            context.registerReceiver(receiver, new IntentFilter(action));
        }
    }
}
