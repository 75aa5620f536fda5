/*
 * Robolectric tests that drive MainActivity through its lifecycle and options menu, and check what
 * it stores and which activities it starts. Each test builds a fresh activity with open() and
 * reaches the twelve note fields through LINES. The tests read the activity's saved notes from the
 * same "MyPrefs" preferences the activity writes. Menu clicks go through pick(), which returns the
 * next started intent, or null when the click started nothing.
 */
package com.lanvifen.notepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] LINES = {R.id.a1, R.id.a2, R.id.a3, R.id.a4, R.id.a5, R.id.a6,
            R.id.a7, R.id.a8, R.id.a9, R.id.a10, R.id.a11, R.id.a12};
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Notes are read back from here under the keys s1Key to s12Key, so a key change in the
     * activity breaks these tests.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    private static ActivityController<MainActivity> open() {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // restored any saved notes.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static EditText line(ActivityController<MainActivity> activity, int line) {
        return activity.get().findViewById(LINES[line]);
    }

    /**
     * A null result means the click started no activity, which the store checks rely on.
     */
    private static Intent pick(ActivityController<MainActivity> activity, int item) {
        shadowOf(activity.get()).clickMenuItem(item);
        return shadowOf(activity.get()).getNextStartedActivity();
    }

    @Test
    public void launchIntentOpensMainActivityWithTwelveLinesAndItsMenu() {
        // Resolving the launcher intent from the manifest proves MainActivity is the app's entry
        // point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int id : LINES) {
            assertNotNull(activity.findViewById(id));
        }
        // The options menu lives on the AppCompat action bar toolbar, not on a toolbar in the
        // app's own layout.
        Menu menu = ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
        for (int item : new int[] {R.id.Age_Calculator1, R.id.Emi_Calculator1, R.id.about, R.id.Reset}) {
            assertNotNull(menu.findItem(item));
        }
    }

    @Test
    public void notesAreSavedUnderTheirOwnKeysOnStopAndRestoredOnCreate() {
        ActivityController<MainActivity> first = open();
        for (int line = 0; line < 12; line++) {
            line(first, line).setText(line == 4 ? "" : "note " + line);
        }
        // Saving happens on stop, so the second activity is built only after the first one stops.
        first.pause().stop();
        ActivityController<MainActivity> second = open();
        for (int line = 0; line < 12; line++) {
            String note = line == 4 ? "" : "note " + line;
            assertEquals(note, prefs.getString("s" + (line + 1) + "Key", null));
            assertEquals(note, line(second, line).getText().toString());
        }
        // A line that had text and is then cleared must overwrite its stored note with "".
        line(second, 0).setText("");
        second.pause().stop();
        assertEquals("", line(open(), 0).getText().toString());
    }

    @Test
    public void resetBlanksEveryLineAndStorageFollowsAtTheNextStop() {
        // commit() writes synchronously, so the value is stored before the activity reads it.
        prefs.edit().putString("s3Key", "saved").commit();
        ActivityController<MainActivity> activity = open();
        for (int line = 0; line < 12; line++) {
            line(activity, line).setText("typed");
        }
        shadowOf(activity.get()).clickMenuItem(R.id.Reset);
        for (int line = 0; line < 12; line++) {
            assertEquals("", line(activity, line).getText().toString());
        }
        // Reset only blanks the fields; storage keeps the old value until the next stop writes the
        // empty fields.
        assertEquals("saved", prefs.getString("s3Key", null));
        activity.pause().stop();
        assertEquals("", prefs.getString("s3Key", null));
    }

    @Test
    public void calculatorItemsOpenTheStorePageUntilTheAppIsInstalled() {
        assertStorePageThenApp(R.id.Age_Calculator1, "com.example.agecalculator", "");
        assertStorePageThenApp(R.id.Emi_Calculator1, "loancalculator.example.com.loancalculator", "&hl=en");
    }

    private void assertStorePageThenApp(int item, String app, String storeSuffix) {
        ActivityController<MainActivity> activity = open();
        // With activity checking on, nothing resolves the market link, so the click must start
        // nothing and its exception must not escape.
        shadowOf(context).checkActivities(true);
        assertEquals(null, pick(activity, item));
        // With checking off, the market intent is recorded even though nothing handles it.
        shadowOf(context).checkActivities(false);
        Intent store = pick(activity, item);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app + storeSuffix, store.getDataString());
        // The flags must equal NEW_TASK exactly, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags());
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = app;
        launcher.activityInfo.name = app + ".Launcher";
        // Registering a launcher activity for the package makes the app count as installed, so the
        // next click must open it instead of the store.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app), launcher);
        Intent opened = pick(activity, item);
        assertEquals(launcher.activityInfo.name, opened.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
    }

    @Test
    public void aboutOpensMain2ActivityShowingTheAppsNameAndPurpose() {
        Intent about = pick(open(), R.id.about);
        assertEquals(Main2Activity.class.getName(), about.getComponent().getClassName());
        View screen = Robolectric.buildActivity(Main2Activity.class, about).setup().get().getWindow().getDecorView();
        for (int text : new int[] {R.string.app_name, R.string.about_text}) {
            ArrayList<View> found = new ArrayList<>();
            // Each of the two texts must appear in exactly one view: neither missing nor shown
            // twice.
            screen.findViewsWithText(found, context.getString(text), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
        }
    }
}
