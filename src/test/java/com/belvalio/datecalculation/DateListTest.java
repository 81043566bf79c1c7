/*
 * Checks the DateList screen as opened from Main_date's past and future buttons. Rows seeded
 * through the adapter appear with their event, date and elapsed or remaining years, months and
 * days. Future dates that are no longer ahead are marked with the divider color. Tapping a row or
 * the clear button asks first and deletes only on yes, and only from the table of the list shown.
 * The static helpers are reused by NewDateTest.
 */
package com.belvalio.datecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneOffset;

public class DateListTest extends AppTest {

    /**
     * Today in UTC moved by the given days, as an ISO yyyy-MM-dd string; -10 gives the date ten
     * days back.
     */
    static String daysFromToday(int days) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(days).toString();
    }

    static View row(DateList list, int position) {
        // Passing null as convertView asks the adapter for a newly built row view.
        return list.list.getAdapter().getView(position, null, list.list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void assertRow(View row, String event, String date, String years, String months, String days) {
        assertEquals(event, text(row, R.id.disc_db));
        assertEquals(date, text(row, R.id.date_db));
        // The three counts are compared as one joined string, so a mismatch shows all of them at
        // once.
        assertEquals(years + "/" + months + "/" + days,
                text(row, R.id.year_db) + "/" + text(row, R.id.month_db) + "/" + text(row, R.id.day_db));
    }

    @Test
    public void pastListShowsTheTimeSinceEachEvent() throws Exception {
        db.insertRow_past("Graduation", daysFromToday(-10));
        DateList list = openList(R.id.btn_past);
        assertEquals(1, list.list.getCount());
        assertRow(row(list, 0), "Graduation", daysFromToday(-10), "0", "0", "10");
    }

    @Test
    public void futureListShowsTheTimeLeftAndMarksDatesNoLongerAhead() throws Exception {
        db.insertRow_future("Trip", daysFromToday(10));
        db.insertRow_future("Missed", daysFromToday(-1));
        DateList list = openList(R.id.btn_future);
        View ahead = row(list, 0);
        assertRow(ahead, "Trip", daysFromToday(10), "0", "0", "10");
        // A date still ahead keeps the row's default, absent background.
        assertNull(ahead.getBackground());
        View passed = row(list, 1);
        // Yesterday counts as no longer ahead: the remaining time shows as 0/0/0 and the row gets
        // the list_divider color.
        assertRow(passed, "Missed", daysFromToday(-1), "0", "0", "0");
        assertEquals(app.getResources().getColor(R.color.list_divider),
                ((ColorDrawable) passed.getBackground()).getColor());
        // Reusing the marked view for a row still ahead must drop the mark, so recycled rows do
        // not carry it over.
        assertNull(list.list.getAdapter().getView(0, passed, list.list).getBackground());
    }

    private void assertAsks(int title, int message) {
        assertEquals(app.getString(title), shadowOf(latestAlert()).getTitle().toString());
        assertEquals(app.getString(message), shadowOf(latestAlert()).getMessage().toString());
    }

    /** The table of the list that the button opens is empty and the other keeps its rows; then both are emptied. */
    private void assertOnlyItsTableEmptied(int button, int otherRows) {
        // The button decides which table the list showed; that one must be empty and the other
        // must still hold its rows.
        boolean past = button == R.id.btn_past;
        assertEquals(past ? 0 : otherRows, db.getAllRows_past().getCount());
        assertEquals(past ? otherRows : 0, db.getAllRows_futur().getCount());
        // Both tables are emptied so the next pass of the caller's loop starts with none.
        db.deleteAll_past();
        db.deleteAll_future();
    }

    @Test
    public void tappingARowAsksAndOnlyYesDeletesItFromItsTable() throws Exception {
        // Each pass seeds one row in each table, so deleting the list's only row can be told apart
        // from touching the other table.
        for (int button : new int[] {R.id.btn_past, R.id.btn_future}) {
            db.insertRow_past("Past", daysFromToday(-5));
            db.insertRow_future("Future", daysFromToday(5));
            DateList list = openList(button);
            // Position 0 is passed with its item id, as a real tap would pass them.
            list.list.performItemClick(row(list, 0), 0, list.list.getItemIdAtPosition(0));
            assertAsks(R.string.title_warning_delete, R.string.warning_delete);
            // Declining leaves the row in place.
            answer(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(1, list.list.getCount());
            list.list.performItemClick(row(list, 0), 0, list.list.getItemIdAtPosition(0));
            answerYes();
            // Yes removes the row, and the list shows the change at once.
            assertEquals(0, list.list.getCount());
            assertOnlyItsTableEmptied(button, 1);
        }
    }

    @Test
    public void clearAsksAndYesEmptiesOnlyItsTable() throws Exception {
        for (int button : new int[] {R.id.btn_past, R.id.btn_future}) {
            for (int i = 1; i <= 2; i++) {
                db.insertRow_past("Past " + i, daysFromToday(-i));
                db.insertRow_future("Future " + i, daysFromToday(i));
            }
            DateList list = openList(button);
            assertEquals(2, list.list.getCount());
            // The clear button asks with its own title and message before emptying the list.
            click(list.clear_list);
            assertAsks(R.string.title_warning_clear, R.string.warning_clear);
            answerYes();
            assertEquals(0, list.list.getCount());
            assertOnlyItsTableEmptied(button, 2);
        }
    }

    @Test
    public void cancelClosesTheList() throws Exception {
        DateList list = openList(R.id.btn_past);
        click(list.cancel);
        assertTrue(list.isFinishing());
    }
}
