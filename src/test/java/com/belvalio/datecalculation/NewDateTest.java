/*
 * Checks New_date as DateList starts it for a result. openNew opens the list from a Main_date
 * button, clicks its new-date button and starts New_date with the captured intent. It keeps the
 * list and that intent in fields so a test can hand the result back. Saving needs a description
 * and a picked date. A valid save writes to the table of the list that started it and finishes
 * with RESULT_OK, after which the list shows the row. Pickers allow today or earlier for past
 * events and tomorrow or later for future ones.
 */
package com.belvalio.datecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.widget.DatePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public class NewDateTest extends AppTest {
    /**
     * Set by openNew; the list later receives New_date's result.
     */
    private DateList list;
    private IntentForResult started;

    /** New_date as DateList starts it from the given button of Main_date. */
    private New_date openNew(int button) throws Exception {
        list = openList(button);
        click(list.new_date);
        // The captured intent carries the extras DateList set, such as time, and starting New_date
        // with it hands them over.
        started = shadowOf(list).getNextStartedActivityForResult();
        return start(New_date.class, started.intent);
    }

    private int stored() {
        // Rows in both tables together, zero when nothing was saved anywhere.
        return db.getAllRows_past().getCount() + db.getAllRows_futur().getCount();
    }

    @Test
    public void saveStoresInItsOwnTableAndTheListShowsTheNewRow() throws Exception {
        // Minus 40 days goes through the past list, plus 40 through the future one.
        for (int days : new int[] {-40, 40}) {
            boolean past = days < 0;
            New_date add = openNew(past ? R.id.btn_past : R.id.btn_future);
            assertEquals(past ? "new_past" : "new_future", started.intent.getStringExtra("time"));
            // current_date shows today's ISO date before anything is picked.
            assertEquals(LocalDate.now().toString(), add.current_date.getText().toString());
            LocalDate date = LocalDate.now().plusDays(days);
            pick(add.btn_select_date, date);
            assertEquals(date.toString(), add.date_select.getText().toString());
            // Each count is shown with a leading space, and 40 days either way is expected to read
            // 0 years, 1 month, 9 days.
            assertEquals(" 0/ 1/ 9", add.txtyears.getText() + "/" + add.txtmonths.getText() + "/" + add.txtdays.getText());
            add.text_discription.setText("Event " + days);
            click(add.btn_save);
            assertEquals("Saved", ShadowToast.getTextOfLatestToast());
            assertTrue(add.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
            assertEquals(past ? 1 : 0, db.getAllRows_past().getCount());
            assertEquals(past ? 0 : 1, db.getAllRows_futur().getCount());
            // The result is passed to the list by hand; on receiving it the list reloads and shows
            // the new row.
            shadowOf(list).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
            assertEquals(1, list.list.getCount());
            DateListTest.assertRow(DateListTest.row(list, 0), "Event " + days, date.toString(), "0", "1", "9");
            // Only the past table is emptied: the first pass leaves the future table empty, so the
            // second pass starts with none stored.
            db.deleteAll_past();
        }
    }

    @Test
    public void saveWithoutDescriptionOrDateStoresNothing() throws Exception {
        for (int button : new int[] {R.id.btn_past, R.id.btn_future}) {
            New_date add = openNew(button);
            // With nothing entered the description check answers first; with a description but no
            // date, the date check answers.
            click(add.btn_save);
            assertEquals("Wrong Entries !", ShadowToast.getTextOfLatestToast());
            add.text_discription.setText("No date");
            click(add.btn_save);
            assertEquals("Please Select Date !", ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
            assertEquals(0, stored());
        }
    }

    @Test
    public void pastPickerEndsTodayAndFuturePickerStartsTomorrow() throws Exception {
        New_date past = openNew(R.id.btn_past);
        DatePicker picker = openPicker(past.btn_select_date).getDatePicker();
        assertEquals(LocalDate.now(), day(picker.getMaxDate()));
        // A negative minimum is a time before 1970-01-01, so the past picker reaches far back.
        assertTrue(picker.getMinDate() < 0);
        New_date future = openNew(R.id.btn_future);
        picker = openPicker(future.btn_select_date).getDatePicker();
        // The future picker's first day is tomorrow, so today cannot be chosen as a future event.
        assertEquals(LocalDate.now().plusDays(1), day(picker.getMinDate()));
    }

    private static LocalDate day(long millis) {
        // Picker limits are epoch milliseconds, turned here into a date in the system default
        // zone.
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Test
    public void cancelAndTheHomeArrowCloseUnsaved() throws Exception {
        New_date add = openNew(R.id.btn_past);
        add.text_discription.setText("Unsaved");
        click(add.btn_cancel);
        assertTrue(add.isFinishing());
        // Cancel finishes with RESULT_CANCELED and writes nothing, as stored() confirms at the
        // end.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
        New_date other = openNew(R.id.btn_future);
        // The action bar shows the up arrow, and its home item closes the screen like cancel.
        assertTrue((other.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(shadowOf(other).clickMenuItem(android.R.id.home));
        assertTrue(other.isFinishing());
        assertEquals(0, stored());
    }
}
