/*
 * Robolectric tests that drive the clock widget the way a launcher does. Each test places fresh
 * widgets through the shadow AppWidgetManager and opens the configure activity with a configure
 * intent or sends update and delete broadcasts to the provider. It then checks two things: the
 * widget's shared-preferences file, and which clock children are visible in the view the shadow
 * manager shows for a widget. The helpers share one application context, manager and preferences
 * object.
 */
package com.telrania.widget.xt.analogclocks.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The widget placed, configured, updated and removed as a launcher does it. */
@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    /**
     * The configure activity's picks are read back from this file under the key "tom" followed by
     * the widget id, as the assertions below expect.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("XTClockWidgetlite", 0);

    private int placeWidget() {
        // Each call returns a new widget id bound to the provider. Before any pick, such a widget
        // shows only tom_clock, as the second test checks.
        return shadowOf(manager).createWidget(ClockWidgetProvider.class, R.layout.main);
    }

    /**
     * The id is an Integer so that null can leave the extra out, which is the case
     * finishesWithoutAWidgetId covers; setup() takes the activity through create, start and
     * resume.
     */
    private ClockWidgetConfigure configure(Integer appWidgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
        if (appWidgetId != null) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        }
        return Robolectric.buildActivity(ClockWidgetConfigure.class, intent).setup().get();
    }

    /** The id names of the clocks that the widget shows. */
    private String shownClocks(int appWidgetId) {
        // The cast assumes the layout's root is a ViewGroup whose direct children are the clocks;
        // nested views are not inspected.
        ViewGroup widget = (ViewGroup) shadowOf(manager).getViewFor(appWidgetId);
        String shown = "";
        for (int i = 0; i < widget.getChildCount(); i++) {
            if (widget.getChildAt(i).getVisibility() == View.VISIBLE) {
                // This collects the id entry name of each visible child, separated by spaces, so a
                // widget showing only jerry gives "jerry_clock".
                shown += context.getResources().getResourceEntryName(widget.getChildAt(i).getId()) + " ";
            }
        }
        // Trimming drops the trailing space, and a widget with no visible clock gives an empty
        // string.
        return shown.trim();
    }

    private void broadcast(Intent intent) {
        // The explicit component routes the broadcast to the provider alone.
        context.sendBroadcast(intent.setComponent(new ComponentName(context, ClockWidgetProvider.class)));
        // Broadcasts are delivered on the main looper, so without idling the provider would not
        // have run when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsEveryClockWithItsIcon() {
        ListView list = configure(placeWidget()).findViewById(R.id.icon_list_view);
        // The expected icons in list order; the adapter must match both the count and the order.
        int[] icons = {R.drawable.tom, R.drawable.cinderella, R.drawable.dora, R.drawable.jerry,
                R.drawable.donald, R.drawable.mickey};
        assertEquals(icons.length, list.getAdapter().getCount());
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = list.getAdapter().getView(i, null, list).findViewById(R.id.clock_icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void pickingAClockStoresItAndShowsItAlone() {
        int appWidgetId = placeWidget();
        assertEquals("tom_clock", shownClocks(appWidgetId));
        ClockWidgetConfigure activity = configure(appWidgetId);

        // Position 3 in the order above is jerry, so the pick stored and shown must be jerry.
        shadowOf((ListView) activity.findViewById(R.id.icon_list_view)).performItemClick(3);

        assertEquals("jerry", prefs.getString("tom" + appWidgetId, null));
        assertEquals("jerry_clock", shownClocks(appWidgetId));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent has to carry the same widget id the activity was opened with.
        assertEquals(appWidgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backingOutCancelsPlacement() {
        int appWidgetId = placeWidget();
        ClockWidgetConfigure activity = configure(appWidgetId);

        activity.onBackPressed();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(prefs.contains("tom" + appWidgetId));
    }

    @Test
    public void finishesWithoutAWidgetId() {
        assertTrue(configure(null).isFinishing());
    }

    @Test
    public void updateRedrawsEachWidgetFromItsOwnPick() {
        int picked = placeWidget();
        int unpicked = placeWidget();
        ClockWidgetConfigure.saveTitlePref(context, picked, "dora");
        // The unpicked widget shows mickey without a stored pick; the update then redraws it from
        // preferences, which falls back to tom_clock.
        ClockWidgetProvider.updateAppWidget(context, manager, unpicked, "mickey");

        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {picked, unpicked}));

        assertEquals("dora_clock", shownClocks(picked));
        assertEquals("tom_clock", shownClocks(unpicked));
    }

    @Test
    public void removingAWidgetForgetsOnlyItsPick() {
        int removed = placeWidget();
        int kept = placeWidget();
        ClockWidgetConfigure.saveTitlePref(context, removed, "dora");
        ClockWidgetConfigure.saveTitlePref(context, kept, "donald");

        // AppWidgetProvider reads a single EXTRA_APPWIDGET_ID for a delete broadcast and hands it
        // to onDeleted as a one-element array.
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, removed));

        assertFalse(prefs.contains("tom" + removed));
        assertEquals("donald", prefs.getString("tom" + kept, null));
    }
}
