package com.telrania.widget.xt.analogclocks.lite;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RemoteViews;

/**
 * The analog clock AppWidget: shows the clock face picked in {@link ClockWidgetConfigure}.
 */
public class ClockWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId,
                    ClockWidgetConfigure.loadTitlePref(context, appWidgetId));
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            ClockWidgetConfigure.deleteTitlePref(context, appWidgetId);
        }
    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
            String clockName) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.main);
        // Every clock is set, not just the picked one: the host reapplies these views over the
        // ones it shows, so an earlier pick must be hidden again.
        Resources resources = context.getResources();
        for (String name : resources.getStringArray(R.array.names)) {
            int clockId = resources.getIdentifier(name + "_clock", "id", context.getPackageName());
            views.setViewVisibility(clockId, name.equals(clockName) ? View.VISIBLE : View.GONE);
        }
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
