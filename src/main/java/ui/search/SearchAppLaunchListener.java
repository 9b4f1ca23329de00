/*
 * Works in two steps: the target's package name selects a case number, and a second switch then
 * builds or starts an intent for that case. Cases that start an app-specific intent themselves
 * leave through the launch label. If that start throws, they build a web fallback from the
 * target's searchUrl instead. The shared startActivity shows a toast on ActivityNotFoundException,
 * and leaving the block by either route finishes the activity.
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

/**
 * Sends the tapped app's package name as the query to the search target stored at
 * VoiceSearchHelper.targetIndex, then closes the activity.
 */
public final class SearchAppLaunchListener implements View.OnClickListener {
    public final SearchAppAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int targetIndex = VoiceSearchHelper.targetIndex;
        ArrayList appList = VoiceSearchHelper.appList;
        Context context = adapter.context;
        // Here the query is a package name, not typed text, so the URL-based cases append a
        // package name to searchUrl.
        String query = adapter.items.get(this.position).packageName;
        // targetIndex is used as an index into appList, so it must be a valid position in that
        // list.
        String packageName = ((AppInfo) appList.get(targetIndex)).packageName;
        // Choose how the query is handed over to the selected search target
        int target;
        // Any package name not listed maps to -1, which is the generic SEARCH branch in the
        // default case.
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
                        // The query travels as an extra rather than inside a URI.
                        intent = new Intent("android.intent.action.WEB_SEARCH");
                        intent.setPackage("com.google.android.googlequicksearchbox");
                        // FLAG_ACTIVITY_NEW_TASK is needed when starting from a
                        // non-activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("query", query);
                        break;
                    }
                case 1:
                    // The first try limits the view intent to the app's package. If that throws,
                    // the same URL is rebuilt with no package set.
                    try {
                        // The URL is searchUrl followed by the raw query. With a searchUrl ending
                        // in '=' and the query a.b.c, the URI ends in '=a.b.c', and no encoding is
                        // applied.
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
                    // This case has no app-specific attempt and always opens searchUrl followed by
                    // the query.
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(((AppInfo) appList.get(targetIndex)).searchUrl + query));
                    break;
                case 3:
                    // Because the query is the tapped app's package name, this case simply
                    // launches the tapped app through its launcher intent.
                    intent = context.getPackageManager().getLaunchIntentForPackage(query);
                    if (intent != null) {
                        break;
                    }
                    // A null launch intent skips the shared start, so no toast is shown, but the
                    // activity still finishes.
                    break launch;
                case 4:
                    try {
                        // A custom-scheme search URI carries the query. When no app handles it,
                        // the catch falls back to the target's searchUrl.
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
                        // StringUtil.concat builds the maps query URL from a fixed address and the
                        // query, and the intent below is limited to the maps package.
                        String url = StringUtil.concat("http://maps.google.co.in/maps?q=", query);
                        intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.google.android.apps.maps");
                        break;
                    }
                case 6:
                    {
                        // This intent uses a fixed URI and does not include the query.
                        intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://photos.google.com/search/abc"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.google.android.apps.photos");
                        break;
                    }
                case 7:
                    try {
                        // The first attempt opens a custom-scheme search URI without the query.
                        // The query is used only if this throws and the searchUrl fallback runs.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://search")));
                        break launch;
                    } catch (Exception e) {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse(((AppInfo) appList.get(targetIndex)).searchUrl + query));
                        break;
                    }
                default:
                    {
                        // Unlisted targets receive the query as a SEARCH intent addressed to their
                        // own package.
                        intent = new Intent("android.intent.action.SEARCH");
                        intent.setPackage(((AppInfo) appList.get(targetIndex)).packageName);
                        intent.putExtra("query", query);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    }
            }
            // Only the fallback and direct intents reach here; branches that already launched
            // leave the block through break launch.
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
     * The position is captured at bind time and is read back against adapter.items when the row is
     * clicked.
     */
    public SearchAppLaunchListener(SearchAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
