/*
 * Lists either the past or the future saved dates with their computed spans, chosen by the
 * "DateTime" extra, and lets the user add a date, delete one or clear all. It opens a DBAdapter in
 * onCreate and closes it in onDestroy. Every change goes through that adapter and is followed by
 * populateListViewFromDB, which swaps a fresh cursor into the list. Adding hands off to New_date
 * with request code 11, and onActivityResult refreshes the list when that activity reports
 * RESULT_OK.
 */
package com.belvalio.datecalculation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class DateList extends AppCompatActivity {
    /**
     * "past" selects the past table; any other value, such as "future", selects the future table.
     */
    private String TypeDate;
    private DBAdapter myDb;
    @BindView(R.id.list_past_date)
    ListView list;

    @BindView(R.id.btn_new_date)
    Button new_date;

    @BindView(R.id.btn_clear_date)
    Button clear_list;
    @BindView(R.id.btn_cancel)
    Button cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_list);
        ButterKnife.bind(this);
        openDB();
        Intent i = getIntent();
        // The starting intent must carry extras; otherwise getExtras() returns null and this line
        // throws.
        TypeDate = i.getExtras().getString("DateTime");
        populateListViewFromDB(TypeDate);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each list item is the adapter's cursor moved to that position. The list queries
                // select _id, which is read here as text.
                Cursor cursor = (Cursor) list.getItemAtPosition(position);
                final String pid = cursor.getString(cursor.getColumnIndexOrThrow(DBAdapter.id_column));
                new AlertDialog.Builder(DateList.this)
                        .setTitle(DateList.this.getString(R.string.title_warning_delete))
                        .setMessage(DateList.this.getString(R.string.warning_delete))
                        .setIcon(R.drawable.fail)
                        .setPositiveButton(DateList.this.getString(R.string.yes), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete runs only after the user confirms, and the list is
                                // then rebuilt so the removed row disappears.
                                if (TypeDate.equalsIgnoreCase("past")) {
                                    myDb.deleteRow_past(Long.valueOf(pid));
                                    populateListViewFromDB(TypeDate);
                                } else {
                                    myDb.deleteRow_future(Long.valueOf(pid));
                                    populateListViewFromDB(TypeDate);
                                }
                            }

                        })
                        .setNegativeButton(DateList.this.getString(R.string.no), null).show();


            }
        });
    }


    /**
     * Runs the list query for the chosen table on every call, so the spans reflect the current
     * time at each refresh.
     */
    private void populateListViewFromDB(String time) {
        Cursor todoCursor;
        if (time.equalsIgnoreCase("past")) {
            todoCursor = myDb.calculate_date_past_list();
        } else {
            todoCursor = myDb.calculate_date_futur_list();
        }

        // The new adapter replaces the old one, so the old cursor is closed here.
        if (list.getAdapter() != null) ((TodoCursorAdapter) list.getAdapter()).changeCursor(null);
        TodoCursorAdapter todoAdapter = new TodoCursorAdapter(getApplicationContext(), todoCursor, 0);
        todoAdapter.changeCursor(todoCursor);
        list.setAdapter(todoAdapter);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 matches the request code used in submit1; a cancelled New_date leaves the list as it
        // is.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            try {
                populateListViewFromDB(TypeDate);


            } catch (Exception ex) {
                // Any failure during the refresh is shown as a toast instead of ending the
                // activity.
                Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.btn_new_date)
    public void submit1(View view) {
        // Tells New_date which table to add to through the "time" extra.
        if (TypeDate.equalsIgnoreCase("past")) {
            Intent i = new Intent(DateList.this, New_date.class);
            i.putExtra("time", "new_past");
            startActivityForResult(i, 11);
        } else {
            Intent i = new Intent(DateList.this, New_date.class);
            i.putExtra("time", "new_future");
            startActivityForResult(i, 11);
        }

    }

    @OnClick(R.id.btn_clear_date)
    public void submit2(View view) {


        new AlertDialog.Builder(DateList.this)
                .setTitle(DateList.this.getString(R.string.title_warning_clear))
                .setMessage(DateList.this.getString(R.string.warning_clear))
                .setIcon(R.drawable.fail)
                .setPositiveButton(DateList.this.getString(R.string.yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears only the table this screen shows, and only after confirmation.
                        if (TypeDate.equalsIgnoreCase("past")) {
                            myDb.deleteAll_past();
                            populateListViewFromDB(TypeDate);
                        } else {
                            myDb.deleteAll_future();
                            populateListViewFromDB(TypeDate);
                        }
                    }

                })
                .setNegativeButton(DateList.this.getString(R.string.no), null).show();
    }

    @OnClick(R.id.btn_cancel)
    public void submit3(View view) {
        finish();
    }


    /**
     * Closes the list's last cursor and the helper that openDB created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (list.getAdapter() != null) ((TodoCursorAdapter) list.getAdapter()).changeCursor(null);
        closeDB();
    }


    /**
     * Must run before populateListViewFromDB, which queries myDb.
     */
    private void openDB() {
        myDb = new DBAdapter(this);
        myDb.open();
    }


    private void closeDB() {
        myDb.close();

    }


}
