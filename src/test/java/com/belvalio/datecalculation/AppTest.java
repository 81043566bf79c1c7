/*
 * Base for the Robolectric tests. Each test gets an open DBAdapter to seed and check rows. start
 * runs an activity and records its controller, so the @After step destroys each one before closing
 * the adapter. UI helpers click a view and then idle the main looper. launch resolves the app's
 * launcher intent and expects Main_date. fromMain clicks one of its buttons and returns the intent
 * that click started, which openList feeds to DateList so the extras Main_date sets reach it.
 * Dialog helpers act on the most recently shown alert or date picker.
 */
package com.belvalio.datecalculation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Starts the app's screens as the app joins them, and acts on them as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Robolectric's application context, used here for the database, resources and the package
     * manager.
     */
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every activity that start launched, kept so the teardown can destroy each
     * one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    DBAdapter db;

    @Before
    public void openDb() {
        db = new DBAdapter(app).open();
    }

    @After
    public void destroyStartedAndCloseDb() {
        // Started activities are destroyed, in start order, before the adapter is closed.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        db.close();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and visible; idling the main
        // looper afterwards runs what was posted during those steps.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    Main_date launch() throws ClassNotFoundException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast to Main_date below throws ClassCastException if the manifest's launcher is
        // another activity.
        Class<?> type = Class.forName(launch.getComponent().getClassName());
        return (Main_date) start(type.asSubclass(Activity.class), launch);
    }

    /** The intent that a button of Main_date starts. */
    Intent fromMain(int button) throws ClassNotFoundException {
        Main_date main = launch();
        click(main.findViewById(button));
        // Null if the click started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    DateList openList(int button) throws ClassNotFoundException {
        return start(DateList.class, fromMain(button));
    }

    /** Clicks, then idles the main looper, where ButterKnife re-arms its click debounce. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void answer(int which) {
        click(latestAlert().getButton(which));
    }

    static void answerYes() {
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /** The picker that a date button opens. */
    static DatePickerDialog openPicker(View dateButton) {
        click(dateButton);
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens the picker with a date button, sets the date in it and confirms it. */
    static void pick(View dateButton, LocalDate date) {
        DatePickerDialog picker = openPicker(dateButton);
        // DatePicker months are zero-based, so 2021-03-20 becomes updateDate(2021, 2, 20).
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
