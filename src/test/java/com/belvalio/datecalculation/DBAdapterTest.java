/*
 * Checks DBAdapter directly, without any activity. The duration queries return a cursor whose
 * first row holds years, months and days. The insert, get, update and delete calls for the past
 * and future tables act on one row id each. first reads and then closes such a cursor, so each
 * cursor is read once.
 */
package com.belvalio.datecalculation;

import static com.belvalio.datecalculation.DateListTest.daysFromToday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;

public class DBAdapterTest extends AppTest {

    /** The first row's columns, joined with "/". */
    private static String first(Cursor cursor, String... columns) {
        // An empty cursor fails here instead of at getString, and getColumnIndexOrThrow fails on a
        // missing column name.
        assertTrue(cursor.moveToFirst());
        StringBuilder row = new StringBuilder();
        for (String column : columns) {
            // The separator is skipped only before the first value, so an event and a date give
            // "Wedding/2010-06-01".
            row.append(row.length() == 0 ? "" : "/").append(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        }
        cursor.close();
        return row.toString();
    }

    private static String duration(Cursor cursor) {
        return first(cursor, "years", "months", "days");
    }

    @Test
    public void durationsSinceAndUntilDatesAroundToday() {
        // Each date is built relative to today, and both queries are expected to give the same
        // distance whichever side of today the date lies.
        assertEquals("0/0/10", duration(db.calculate_date_past(daysFromToday(-10))));
        assertEquals("1/1/3", duration(db.calculate_date_past(daysFromToday(-400))));
        assertEquals("0/0/10", duration(db.calculate_date_futur(daysFromToday(10))));
        assertEquals("1/1/3", duration(db.calculate_date_futur(daysFromToday(400))));
    }

    @Test
    public void durationBetweenTwoDatesInEitherOrder() {
        // 2020-01-15 plus 1 year is 2021-01-15, plus 2 months is 2021-03-15, plus 5 days is
        // 2021-03-20, hence 1/2/5. Swapping the arguments must not change it, and equal dates give
        // 0/0/0.
        assertEquals("1/2/5", duration(db.calculate_two_date("2020-01-15", "2021-03-20")));
        assertEquals("1/2/5", duration(db.calculate_two_date("2021-03-20", "2020-01-15")));
        assertEquals("0/0/0", duration(db.calculate_two_date("2020-01-15", "2020-01-15")));
    }

    @Test
    public void getUpdateAndDeleteOneRowInEachTable() {
        // Each insert returns the new row's id, which the get, update and delete calls below take.
        long past = db.insertRow_past("Wedding", "2010-06-01");
        long future = db.insertRow_future("Holiday", "2040-06-01");
        String[] columns = {DBAdapter.event_column, DBAdapter.date_column};
        assertEquals("Wedding/2010-06-01", first(db.getRow_past(past), columns));
        assertEquals("Holiday/2040-06-01", first(db.getRow_future(future), columns));

        // Updates report true when a row with that id existed.
        assertTrue(db.updateRow_past(past, "Anniversary", "2011-06-01"));
        assertTrue(db.updateRow_futur(future, "Trip", "2041-06-01"));
        assertEquals("Anniversary/2011-06-01", first(db.getRow_past(past), columns));
        assertEquals("Trip/2041-06-01", first(db.getRow_future(future), columns));

        assertTrue(db.deleteRow_past(past));
        // A deleted id yields an empty cursor rather than null.
        assertEquals(0, db.getRow_past(past).getCount());
        assertEquals(1, db.getAllRows_futur().getCount());
        assertTrue(db.deleteRow_future(future));
        // A second delete of the same id matches no row and reports false.
        assertFalse(db.deleteRow_future(future));
        assertEquals(0, db.getAllRows_futur().getCount());
    }
}
