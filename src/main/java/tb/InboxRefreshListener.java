package tb;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briroro.fragment.InboxFragment;
import com.torreza.speaktotorchlight.SmsInbox;

/**
 * Pull to refresh on the INBOX page: reloads the messages and rebuilds the list.
 */
public class InboxRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public InboxFragment fragment;

    public InboxRefreshListener(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // 0 is PackageManager.PERMISSION_GRANTED. Without READ_SMS the reload is skipped, but the
        // list is still rebuilt.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.READ_SMS") == 0) {
            SmsInbox.loadMessages(fragment.getActivity());
        }
        fragment.setupList(fragment.getActivity());
        // This stops the pull spinner, which otherwise keeps spinning after the refresh.
        fragment.swipeContainer.setRefreshing(false);
    }
}
