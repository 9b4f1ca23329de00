package com.torreza.speaktotorchlight;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.globalcoporation.speaktotorchlight.R;

/**
 * Home-screen torch widget: a tap goes to MyWidgetIntentReceiver, the image shows the torch state.
 */
public class MyWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        Intent intent = new Intent(context, MyWidgetIntentReceiver.class).setAction("FLASHLIGHT");
        views.setOnClickPendingIntent(R.id.ivWidget,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        views.setImageViewResource(R.id.ivWidget,
                MyWidgetIntentReceiver.torchOn ? R.drawable.widget_on : R.drawable.widget_off);
        manager.updateAppWidget(appWidgetIds, views);
    }
}
