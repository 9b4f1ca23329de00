package com.briroro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;

import com.briroro.Service.SmsReciveService;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import app.sms.SmsSender;
import data.AppData;

@RunWith(RobolectricTestRunner.class)
public class SmsReciveServiceTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * The message lists are static and would leak into the next test.
     */
    @After
    public void tearDown() {
        AppData.inboxMessages.clear();
        AppData.outboxMessages.clear();
    }

    /** A GSM SMS-DELIVER PDU from a national number with a 7-bit text. */
    static byte[] pdu(String number, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 0x00 means no service-centre address; 0x04 is an SMS-DELIVER first octet.
        out.write(0x00);
        out.write(0x04);
        // The address length counts digits, not octets.
        out.write(number.length());
        out.write(0x81);
        // Digits go in swapped pairs, and an odd count is padded with F: "5551234" becomes 0x55
        // 0x15 0x32 0xF4.
        for (int i = 0; i < number.length(); i += 2) {
            int high = i + 1 < number.length() ? number.charAt(i + 1) - '0' : 0xF;
            out.write(high << 4 | (number.charAt(i) - '0'));
        }
        // Protocol id 0 and data coding 0 select the GSM 7-bit default alphabet.
        out.write(0x00);
        out.write(0x00);
        // Seven-octet service-centre timestamp.
        out.write(new byte[]{0x52, 0x21, 0x31, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        // The user-data length counts characters (septets), not bytes.
        out.write(text.length());
        int bits = 0;
        int acc = 0;
        for (char c : text.toCharArray()) {
            // Characters are packed 7 bits each, low bits first: "Hi" (0x48, 0x69) gives 0xC8
            // 0x34. Letters and spaces keep their ASCII values in this alphabet.
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(acc & 0xFF);
                acc >>>= 8;
                bits -= 8;
            }
        }
        // Flush the last partial byte.
        if (bits > 0) {
            out.write(acc & 0xFF);
        }
        return out.toByteArray();
    }

    @Test
    public void receivedSmsJoinsTheInboxData() {
        ServiceController<SmsReciveService> service = Robolectric.buildService(SmsReciveService.class).create();
        // Both parts come from the same sender, so they are expected to form one message.
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu("5551234", "Hello "), pdu("5551234", "there")}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppData.inboxMessages.size());
        assertEquals("5551234", AppData.inboxMessages.get(0).name);
        // Each part is joined with a leading space: "Hello " and "there" become " Hello  there".
        assertEquals(" Hello  there", AppData.inboxMessages.get(0).body);
        service.destroy();
    }

    @Test
    public void eachSendReportsOnlyItsOwnResults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SmsSender("5551111", "first", "Ann", activity);
        // The send fails with no service, but delivery still succeeds; only the failure shows a
        // toast, and the message still reaches the outbox.
        activity.sendOrderedBroadcast(new Intent("SMS_SENT"), null, null, null, SmsManager.RESULT_ERROR_NO_SERVICE, null, null);
        activity.sendOrderedBroadcast(new Intent("SMS_DELIVERED"), null, null, null, Activity.RESULT_OK, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No service", ShadowToast.getTextOfLatestToast());

        new SmsSender("5552222", "second", "Bob", activity);
        activity.sendOrderedBroadcast(new Intent("SMS_DELIVERED"), null, null, null, Activity.RESULT_CANCELED, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SMS not delivered", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppData.outboxMessages.size());
        assertEquals("first", AppData.outboxMessages.get(0).body);
        assertEquals("Ann", AppData.outboxMessages.get(0).name);
        // Exactly two toasts are expected, so the first sender must not react to the second
        // sender's broadcast.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
