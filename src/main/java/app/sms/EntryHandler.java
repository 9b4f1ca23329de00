/*
 * Marker interface with no methods, which ConfirmClickListener casts to MessageHolder.Handler.
 */
package app.sms;

public interface EntryHandler {
}
