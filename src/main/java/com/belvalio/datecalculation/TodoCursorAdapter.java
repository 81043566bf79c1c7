package com.belvalio.datecalculation;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

/**
 * Shows one stored event per row; the cursor must contain _id, event, dates, years, months and
 * days.
 */
public class TodoCursorAdapter extends CursorAdapter {
    public TodoCursorAdapter(Context context, Cursor cursor, int flags) {
        // The flags argument is ignored and 0 is always passed, so no content observer flags are
        // set.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list adds the row itself.
        return LayoutInflater.from(context).inflate(R.layout.list_view_date, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView disc_date = (TextView) view.findViewById(R.id.disc_db);
        TextView date = (TextView) view.findViewById(R.id.date_db);
        TextView year = (TextView) view.findViewById(R.id.year_db);
        TextView month = (TextView) view.findViewById(R.id.month_db);
        TextView day = (TextView) view.findViewById(R.id.day_db);

        // Extract properties from cursor
       cursor.getString(cursor.getColumnIndexOrThrow("_id"));
       String event = cursor.getString(cursor.getColumnIndexOrThrow("event"));
       String dates = cursor.getString(cursor.getColumnIndexOrThrow("dates"));
       String years = cursor.getString(cursor.getColumnIndexOrThrow("years"));
       String months = cursor.getString(cursor.getColumnIndexOrThrow("months"));
       String days = cursor.getString(cursor.getColumnIndexOrThrow("days"));
       // Populate fields with extracted properties
       disc_date.setText(event);
       date.setText(dates);
       year.setText(years);
       month.setText(months);
       day.setText(days);

       // A row where all three differences are "0" gets a highlight colour; this compares text, so
       // "00" does not match. Other rows lose it, as a recycled row view may still hold it.
       if ((day.getText().equals("0")) && (month.getText().equals("0")) && (year.getText().equals("0"))){
           view.setBackgroundColor(context.getResources().getColor(R.color.list_divider));
       } else {
           view.setBackgroundResource(0);
       }
    }
}
