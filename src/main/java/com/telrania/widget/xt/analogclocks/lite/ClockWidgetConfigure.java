package com.telrania.widget.xt.analogclocks.lite;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * The configuration screen for the {@link ClockWidgetProvider ClockWidgetProvider} AppWidget.
 */
public class ClockWidgetConfigure extends Activity {

    /**
     * Renaming this file or the prefix orphans every stored pick.
     */
    private static final String PREFS_NAME = "XTClockWidgetlite";
    private static final String PREF_PREFIX_KEY = "tom";
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;


    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView parent, View v, int position, long id) {
            final String clockName = getResources().getStringArray(R.array.names)[position];

            // The application context outlives this activity, which finishes below.
            final Context context = ClockWidgetConfigure.this.getApplicationContext();

            // When an item is clicked, store its name locally
            ClockWidgetConfigure.saveTitlePref(context, mAppWidgetId, clockName);

            // It is the responsibility of the configuration activity to update the app widget
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            ClockWidgetProvider.updateAppWidget(context, appWidgetManager, mAppWidgetId, clockName);

            // Make sure we pass back the original appWidgetId
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
            // This replaces the CANCELED result set in onCreate; it is reached only after a pick,
            // so backing out still cancels placement.
            setResult(RESULT_OK, resultValue);
            finish();
        }
    };

    private class IconImageArrayAdapter extends ArrayAdapter<String> {

        TypedArray iconImages;
        String[] iconNames;

        public IconImageArrayAdapter(Context context, int textViewResourceId) {
            // The base adapter gets no data list; count and items come from the overrides below.
            super(context, textViewResourceId);
            iconImages = context.getResources().obtainTypedArray(R.array.icons);
            iconNames = context.getResources().getStringArray(R.array.names);
        }

        @Override
        public int getCount() {
            // Count comes from the icons array while getItem and the click handler index the names
            // array, so both arrays must have the same length and order or a position goes out of
            // bounds.
            return iconImages.length();
        }

        @Override
        public String getItem(int position) {
            return iconNames[position];
        }

        @Override

        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;

            if (view == null) {
                LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = li.inflate(R.layout.list_item, parent, false);
            }

            ImageView iconImageView = view
                    .findViewById(R.id.clock_icon);

            // Views are reused, so the image is always reset for the current position.
            iconImageView.setImageDrawable(iconImages.getDrawable(position));

            return view;
        }

    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if they press the back button.
        setResult(RESULT_CANCELED);

        // Set the view layout resource to use.
        setContentView(R.layout.app_widget_configure);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If this activity was started with an intent without an app widget ID, finish.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }

        findViewsAndAddOnClickListener();
    }

    private void findViewsAndAddOnClickListener() {
        ListView list = findViewById(R.id.icon_list_view);
        list.setAdapter(new IconImageArrayAdapter(this, R.layout.list_item));
        list.setOnItemClickListener(mOnItemClickListener);
    }

    // Write the prefix to the SharedPreferences object for this widget
    static void saveTitlePref(Context context, int appWidgetId, String clockName) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // One entry per widget, keyed as prefix plus id, so widget 42 is stored under "tom42".
        prefs.putString(PREF_PREFIX_KEY + appWidgetId, clockName);
        // commit writes synchronously, so the stored name is in place before the widget update
        // reads it.
        prefs.commit();
    }

    // Read the prefix from the SharedPreferences object for this widget.
    // If there is no preference saved, fall back to the default prefix
    static String loadTitlePref(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A null default tells a missing entry apart from a stored name.
        String clockName = prefs.getString(PREF_PREFIX_KEY + appWidgetId, null);
        if (clockName != null) {
            return clockName;
        } else {
            // The key prefix doubles as the default clock name when this widget has no stored
            // pick.
            return PREF_PREFIX_KEY;
        }
    }

    static void deleteTitlePref(Context context, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.remove(PREF_PREFIX_KEY + appWidgetId);
        prefs.commit();
    }
}
