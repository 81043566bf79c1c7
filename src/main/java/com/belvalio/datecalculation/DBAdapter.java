/*
 * Stores named dates in two SQLite tables, one for past events and one for future ones, and
 * computes elapsed or remaining time as years, months and days in SQL. Callers construct it, call
 * open() to get the writable database, then use the insert, query, update, delete and calculation
 * methods, and finally call close(). The private DatabaseHelper creates both tables on first open
 * and rebuilds them when the version changes. Each method that returns a Cursor hands it to the
 * caller, who must close it.
 */
package com.belvalio.datecalculation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter {

    public static final String id_column = "_id";
    public static final String event_column = "event";
    public static final String date_column = "dates";
    private static final String TAG = DBAdapter.class.getSimpleName();
    /**
     * Column order of the table queries: _id, then event, then dates.
     */
    public static final String[] KEYS = {id_column, event_column, date_column};
    /**
     * Set only by open(); every method except close() reads it.
     */
    private SQLiteDatabase db;
    private final Context context;
    private DatabaseHelper myDBHelper;
    public static final String DATABASE_NAME = "datecalculation";
    public static final String TABLE_PAST = "pastdate";
    public static final String TABLE_FUTURE = "futuredate";
    /**
     * Raising this makes the helper's onUpgrade drop and recreate both tables, losing their rows.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * Both tables share one schema. dates is free text, and the calculation queries expect it in a
     * form julianday() accepts, such as YYYY-MM-DD; SQLite gives NULL for text it cannot read.
     */
    public static final String CREATE_SQL_TABLE_PAST = "create table " + TABLE_PAST + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "event" + " TEXT NULL," + "dates" + " TEXT NULL);";
    public static final String CREATE_SQL_TABLE_FUTURE = "create table " + TABLE_FUTURE + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "event" + " TEXT NULL," + "dates" + " TEXT NULL);";

    public DBAdapter(Context ctx) {
        this.context = ctx;
        myDBHelper = new DatabaseHelper(context);
    }

    /**
     * Opens or creates the database file, which runs the helper's onCreate on first use. An
     * exception is only logged, and this is returned either way, so the call can be chained after
     * the constructor.
     */
    public DBAdapter open() {
        try {
            db = myDBHelper.getWritableDatabase();
        } catch (Exception e) {
            Log.e("DBAdapter open", e.getMessage());
        }
        return this;
    }

    /**
     * Closes the database the helper opened; db must not be used after this.
     */
    public void close() {
        myDBHelper.close();
    }

    /**
     * Returns the new row's _id, or -1 if the insert fails, as SQLiteDatabase.insert does.
     */
    public long insertRow_past(String event, String date) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(event_column, event);
        initialValues.put(date_column, date);
        return db.insert(TABLE_PAST, null, initialValues);
    }

    public long insertRow_future(String event, String date) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(event_column, event);
        initialValues.put(date_column, date);
        return db.insert(TABLE_FUTURE, null, initialValues);

    }

    /**
     * A null selection returns every row, and DISTINCT changes nothing because _id is unique. The
     * cursor is moved to its first row; on an empty table that move simply returns false.
     */
    public Cursor getAllRows_past() {
        String where = null;
        Cursor c =
                db.query(true, TABLE_PAST, KEYS,
                        where, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    public Cursor getAllRows_futur() {
        String where = null;
        Cursor c =
                db.query(true, TABLE_FUTURE, KEYS,
                        where, null, null, null, null, null);
        if (c != null) {

            c.moveToFirst();
        }
        return c;
    }

    /**
     * The where clause is built from a long, so it is always a numeric comparison. The cursor
     * holds at most one row and is already positioned on it when the row is found.
     */
    public Cursor getRow_past(long rowId) {
        String where = id_column + "=" + rowId;

        Cursor c =
                db.query(true, TABLE_PAST, KEYS,
                        where, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    public Cursor getRow_future(long rowId) {
        String where = id_column + "=" + rowId;

        Cursor c =
                db.query(true, TABLE_FUTURE, KEYS,
                        where, null, null, null, null, null);

        if (c != null) {
            c.moveToFirst();
        }

        return c;
    }


    /**
     * Returns true when a row had that _id; both columns are overwritten, including with null.
     */
    public boolean updateRow_past(long rowId, String event, String date) {
        String where = id_column + "=" + rowId;

        ContentValues newValues = new ContentValues();
        newValues.put(event_column, event);
        newValues.put(date_column, date);

        return db.update(TABLE_PAST, newValues, where, null) != 0;
    }

    public boolean updateRow_futur(long rowId, String event, String date) {
        String where = id_column + "=" + rowId;

        ContentValues newValues = new ContentValues();
        newValues.put(event_column, event);
        newValues.put(date_column, date);

        return db.update(TABLE_FUTURE, newValues, where, null) != 0;
    }


    /**
     * Returns false when no row has that _id.
     */
    public boolean deleteRow_past(long rowId) {
        String where = id_column + "=" + rowId;
        return db.delete(TABLE_PAST, where, null) != 0;
    }

    public boolean deleteRow_future(long rowId) {
        String where = id_column + "=" + rowId;
        return db.delete(TABLE_FUTURE, where, null) != 0;
    }

    /**
     * Reads every _id and deletes the rows one at a time, then closes the cursor; on an empty
     * table the loop body never runs.
     */
    public void deleteAll_past() {
        Cursor c = getAllRows_past();
        int idColumn = c.getColumnIndexOrThrow(id_column);
        if (c.moveToFirst()) {
            do {
                deleteRow_past(c.getLong(idColumn));
            } while (c.moveToNext());
        }
        c.close();
    }

    public void deleteAll_future() {
        Cursor c = getAllRows_futur();
        int idColumn = c.getColumnIndexOrThrow(id_column);
        if (c.moveToFirst()) {
            do {
                deleteRow_future(c.getLong(idColumn));
            } while (c.moveToNext());
        }
        c.close();
    }

    /**
     * Builds the schema when the database file is new and rebuilds it when the version changes.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {

            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs once, on the first getWritableDatabase when no database file exists; a failure is
         * logged rather than thrown.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                db.execSQL(CREATE_SQL_TABLE_PAST);
                db.execSQL(CREATE_SQL_TABLE_FUTURE);


            } catch (Exception e) {
                Log.e("Creat data base", e.getMessage());

            }

        }

        /**
         * Called when DATABASE_VERSION is higher than the stored version; both tables are dropped
         * and recreated empty.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading application's database from version " +
                    oldVersion + " to " + newVersion + ", which will destroy all old data!");

            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PAST);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_FUTURE);

            onCreate(db);
        }

    }

    /**
     * Turns the day count between date and now into a calendar date counted from 1600-01-01. It
     * then subtracts 1600 from the year and 1 from the month and the day to read off elapsed
     * years, months and days. For example, 40 days gives 1600-02-10, which reads as 0 years, 1
     * month and 9 days. The cursor is not moved to a row, and 'now' is UTC in SQLite.
     */
    public Cursor calculate_date_past(String date) {
        String sql = "SELECT strftime('%Y' ,datetime(dayss)) - 1600 as years, "
                + " strftime('%m' ,datetime(dayss)) - 1 as months,  "
                + " strftime('%d' , datetime(dayss)) - 1 as days "
                + " FROM ( select julianday('now') - julianday(?"
                + ") +  julianday('1600-01-01') as dayss) as date";


        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(date)});

        return c;
    }

    /**
     * Uses the same offset with the difference reversed (date minus now), but the day is read
     * without subtracting 1, so 40 days ahead shows 0 years, 1 month and 10 days.
     */
    public Cursor calculate_date_futur(String date) {
        String sql = "SELECT strftime('%Y' ,datetime(dayss)) - 1600 as years, "
                + " strftime('%m' ,datetime(dayss)) -1 as months,  "
                + " strftime('%d' , datetime(dayss))-0 as days "
                + " FROM ( select julianday(?) - julianday('now') +  julianday('1600-01-01') as dayss) as date";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(date)});

        return c;
    }

    /**
     * Applies the past calculation to every row of pastdate and keeps _id, event and dates beside
     * the years, months and days, so a list can show and delete each row.
     */
    public Cursor calculate_date_past_list() {
        String sql = "SELECT _id,event,dates, strftime('%Y' ,datetime(dayss)) - 1600 as years, "
                + " strftime('%m' ,datetime(dayss)) - 1 as months, "
                + " strftime('%d' , datetime(dayss)) - 1 as days "
                + " FROM ( select julianday('now') - julianday(dates) +  julianday('1600-01-01') as dayss ,_id , event,dates FROM pastdate)as calculation ;";
        Cursor c = db.rawQuery(sql, null);

        return c;
    }

    /**
     * For each future row, a date still ahead is offset from 1600-01-02, so the later minus 1
     * matches the day count of calculate_date_futur. A date already reached maps to 1600-01-01,
     * which shows 0 years, 0 months and 0 days instead of a negative span.
     */
    public Cursor calculate_date_futur_list() {
        String sql = "SELECT _id,event,dates," + "\n" +
                "                strftime('%Y' ,datetime(dayss)) - 1600 as years," + "\n" +
                "                strftime('%m' ,datetime(dayss)) - 1 as months," + "\n" +
                "                strftime('%d' , datetime(dayss)) -1 as days" + "\n" +
                "FROM (" + "\n" +
                "SELECT CASE WHEN  julianday(dates) > julianday('now')" + "\n" +
                "THEN" + "\n" +
                "julianday(dates) - julianday('now') + julianday('1600-01-02')" + "\n" +
                "ELSE" + "\n" +
                "julianday('1600-01-01')" + "\n" +
                "END \n"
                + "as dayss ,_id , event,dates FROM futuredate" + "\n" +
                ") as calculation ;";


        Cursor c = db.rawQuery(sql, null);

        return c;
    }

    /**
     * Always measures from the earlier date to the later one, so argument order does not matter.
     * ?1 and ?2 take the first and second array entries, and each is used twice. Equal dates give
     * 0, 0 and 0.
     */
    public Cursor calculate_two_date(String firstDate, String secondDate) {

        // ?1 is the first date, ?2 the second date
        String sql = "SELECT " + "\n" +
                "                strftime('%Y' ,datetime(dayss)) - 1600 as years," + "\n" +
                "                strftime('%m' ,datetime(dayss)) - 1 as months," + "\n" +
                "                strftime('%d' , datetime(dayss)) -1 as days" + "\n" +
                "FROM (" + "\n" +
                "SELECT CASE WHEN  julianday(?1) >=  julianday(?2)" + "\n" +
                "THEN" + "\n" +
                " julianday(?1)  -  julianday(?2)  +  julianday('1600-01-01')" + "\n" +
                "ELSE" + "\n" +
                "julianday(?2) - julianday(?1) +  julianday('1600-01-01')" + "\n" +
                "END as dayss) as date ";

        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(firstDate), String.valueOf(secondDate)});

        return c;
    }

}
