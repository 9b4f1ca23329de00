package data;

import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.briroro.activity.MainActivity;
import com.briroro.fragment.InboxFragment;
import com.briroro.fragment.OutboxFragment;
import com.torreza.speaktotorchlight.SmsInbox;

import java.util.ArrayList;

/**
 * Reads the inbox and sent messages off the main thread, then puts them in AppData and refreshes
 * the two list pages.
 */
public class SmsLoadTask extends AsyncTask<Context, Void, Void> {
    public MainActivity activity;
    public ArrayList<SmsItem> inbox, sent;

    public SmsLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Context... contexts) {
        // Both queries run on the worker thread; AppData is not touched here.
        inbox = SmsInbox.query(contexts[0], "inbox");
        sent = SmsInbox.query(contexts[0], "sent");
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The lists are swapped on the main thread, where the pages read them.
        SmsInbox.replace(AppData.inboxMessages, inbox);
        SmsInbox.replace(AppData.outboxMessages, sent);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only pages that have a view are refreshed; the others are skipped.
            if (fragment instanceof InboxFragment && fragment.getView() != null) {
                ((InboxFragment) fragment).setupList(activity);
            } else if (fragment instanceof OutboxFragment && fragment.getView() != null) {
                ((OutboxFragment) fragment).setupList(activity);
            }
        }
    }
}
