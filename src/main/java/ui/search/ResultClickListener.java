/*
 * Sends the tapped result string as a query to the search target stored at
 * VoiceSearchHelper.targetIndex in the shared appList, then finishes the activity behind the
 * adapter's context. A first switch maps the target's package name to a case number, and a second
 * switch builds the intent for that case. Some cases try an app-specific launch themselves and
 * leave through the launch label when it succeeds. The other cases, and the fallbacks of those
 * first ones, meet at one shared startActivity that is guarded against ActivityNotFoundException.
 */
package ui.search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import com.globalcoporation.speaktotorchlight.R;

import core.VoiceSearchHelper;
import model.AppInfo;
import util.StringUtil;

public final class ResultClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int targetIndex = VoiceSearchHelper.targetIndex;
        ArrayList appList = VoiceSearchHelper.appList;
        Context context = adapter.context;
        String query = adapter.results.get(this.position);
        // targetIndex must index appList; it selects the target for the whole switch.
        String packageName = ((AppInfo) appList.get(targetIndex)).packageName;
        // Choose how the query is handed over to the selected search target
        int target;
        // Any package name not listed here maps to -1 and takes the generic SEARCH intent in the
        // default branch.
        switch (packageName) {
            case "com.google.android.googlequicksearchbox":
                target = 0;
                break;
            case "com.flipkart.android":
                target = 1;
                break;
            case "":
                target = 2;
                break;
            case "Apps":
                target = 3;
                break;
            case "com.twitter.android":
                target = 4;
                break;
            case "com.google.android.apps.maps":
                target = 5;
                break;
            case "com.google.android.apps.photos":
                target = 6;
                break;
            case "com.facebook.katana":
                target = 7;
                break;
            default:
                target = -1;
                break;
        }
        launch: {
            Intent intent;
            switch (target) {
                case 0:
                    {
                        // In this case the query travels as an extra rather than inside a URI, and
                        // the intent is limited to the target package.
                        intent = new Intent("android.intent.action.WEB_SEARCH");
                        intent.setPackage("com.google.android.googlequicksearchbox");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("query", query);
                        break;
                    }
                case 1:
                    // The first attempt limits the view intent to the app's package. If starting
                    // it throws, the same URL is rebuilt with no package set, so any handler can
                    // open it.
                    try {
                        // The URL is plain concatenation of searchUrl and the raw query. With a
                        // searchUrl ending in '=' and the query red shoes, the URI ends in '=red
                        // shoes', and no encoding is applied.
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(((AppInfo) appList.get(targetIndex)).searchUrl + query));
                        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        viewIntent.setPackage("com.flipkart.android");
                        context.startActivity(viewIntent);
                        break launch;
                    } catch (Exception e) {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse(((AppInfo) appList.get(targetIndex)).searchUrl + query));
                        break;
                    }
                case 2:
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(((AppInfo) appList.get(targetIndex)).searchUrl + query));
                    break;
                case 3:
                    // In this case the query itself is treated as a package name, and the launcher
                    // intent for that package is fetched.
                    intent = context.getPackageManager().getLaunchIntentForPackage(query);
                    if (intent != null) {
                        break;
                    }
                    // A null launch intent means no launcher entry was found for that package. The
                    // shared start and its toast are skipped, but the activity still finishes.
                    break launch;
                case 4:
                    try {
                        // The query goes into a custom-scheme search URI. If no app claims that
                        // scheme, startActivity throws and the catch falls back to the target's
                        // searchUrl.
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("twitter://search?q=" + query));
                        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(viewIntent);
                        break launch;
                    } catch (Exception e) {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse(((AppInfo) appList.get(targetIndex)).searchUrl + query));
                        break;
                    }
                case 5:
                    {
                        // StringUtil.concat joins a fixed maps address with the query, and the
                        // intent is limited to the maps package.
                        String url = StringUtil.concat("http://maps.google.co.in/maps?q=", query);
                        intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.google.android.apps.maps");
                        break;
                    }
                case 6:
                    {
                        intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://photos.google.com/search/abc"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.google.android.apps.photos");
                        break;
                    }
                case 7:
                    try {
                        // The first attempt opens a custom-scheme search URI that does not include
                        // the query. The query is used only if this throws and the searchUrl
                        // fallback runs.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://search")));
                        break launch;
                    } catch (Exception e) {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse(((AppInfo) appList.get(targetIndex)).searchUrl + query));
                        break;
                    }
                default:
                    {
                        // Unlisted targets receive the query through a SEARCH intent addressed to
                        // their own package.
                        intent = new Intent("android.intent.action.SEARCH");
                        intent.setPackage(((AppInfo) appList.get(targetIndex)).packageName);
                        intent.putExtra("query", query);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    }
            }
            // Reached only by branches that did not start their own activity.
            // When no app serves the intent, a message says so and the list still closes.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, R.string.no_result_found, Toast.LENGTH_LONG).show();
            }
        }
        ((Activity) this.adapter.context).finish();
    }

    /**
     * The position is fixed at bind time and is read back against adapter.results when the row is
     * clicked.
     */
    public ResultClickListener(ResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
