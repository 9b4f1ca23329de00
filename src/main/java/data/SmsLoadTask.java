package data;

import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.briroro.activity.MainActivity;
import com.briroro.fragment.InboxFragment;
import com.briroro.fragment.OutboxFragment;
import com.torreza.speaktotorchlight.SmsInbox;

/**
 * Loads the inbox and sent messages off the main thread, then refreshes the two list pages.
 */
public class SmsLoadTask extends AsyncTask<Context, Void, Void> {
    public MainActivity activity;

    public SmsLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Context... contexts) {
        SmsInbox.loadMessages(contexts[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InboxFragment && fragment.getView() != null) {
                ((InboxFragment) fragment).setupList(activity);
            } else if (fragment instanceof OutboxFragment && fragment.getView() != null) {
                ((OutboxFragment) fragment).setupList(activity);
            }
        }
    }
}
