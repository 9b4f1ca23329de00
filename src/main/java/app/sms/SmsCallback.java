/*
 * Callback through which a confirmed dialog asks to save or remove a message.
 */
package app.sms;

public interface SmsCallback {

    void onSave(String text, String name);

    void onRemove(String body);
}
