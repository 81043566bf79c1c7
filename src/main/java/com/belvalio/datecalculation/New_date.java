/*
 * Lets the user pick a date, shows how many years, months and days lie between it and today, and
 * saves it with a description. The "time" extra read in onCreate picks the past or future branch
 * in three places: which DBAdapter query the date listener runs, which picker limit is set, and
 * which insert the save button performs. Views are bound in onCreate before the current date is
 * written. The DBAdapter opened there is closed in onDestroy, so the listener and save handler
 * rely on it being open between these calls.
 */
package com.belvalio.datecalculation;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

public class New_date extends AppCompatActivity {

    public DBAdapter myDb;
    /**
     * Holds the intent's "time" extra. The value "new_past", compared ignoring case, selects the
     * past branch; any other value selects the future branch.
     */
    private String time;

    @BindView(R.id.date_selected) TextView date_select;
    @BindView(R.id.text_discription) EditText text_discription;
    @BindView(R.id.current_date_view) TextView current_date;

    @BindView(R.id.view_years) TextView txtyears;
    @BindView(R.id.view_months) TextView txtmonths;
    @BindView(R.id.view_days) TextView txtdays;

    @BindView(R.id.btn_date_button) Button btn_select_date;
    @BindView(R.id.cnacel_button) Button btn_cancel;
    @BindView(R.id.button_save) Button btn_save;

    /**
     * Today's date as read in setCurrentDateOnView; month stays zero-based, as Calendar returns
     * it.
     */
    private int year, month, day;
    
    /**
     * Runs when a date is picked. It writes the date as year-month-day with the month shifted up
     * from zero-based, so monthOfYear 2 and dayOfMonth 5 end in "-03-05". It then asks DBAdapter
     * for the difference from that text and shows it.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() { 
                                                    @Override
                                                    public void onDateSet(DatePicker view, int year,
                                                        int monthOfYear, int dayOfMonth) {
                                                        date_select.setText(year
                                                                + "-" + checkDigit(monthOfYear +1) + "-"
                                                                + checkDigit (dayOfMonth));
                                                        try {
                                                            // The date is read back from the view so the query
                                                            // gets exactly the text shown.
                                                            String date = date_select.getText().toString();
                                                            Cursor cursor;
                                                            if (time.equalsIgnoreCase("new_past")) {
                                                              cursor = myDb.calculate_date_past(date);
                                                            }else {
                                                              cursor = myDb.calculate_date_futur(date);
                                                            }

                                                            // Each row overwrites the three views, so with
                                                            // several rows the last one stays shown; with no
                                                            // rows they keep their old text.
                                                            if (cursor.moveToFirst()){
                                                                do{

                                                                    txtyears.setText(" " +cursor.getString(
                                                                            cursor.getColumnIndex("years")));
                                                                    txtmonths.setText(" " +cursor.getString(
                                                                            cursor.getColumnIndex("months")));
                                                                    txtdays.setText(" " +cursor.getString(
                                                                            cursor.getColumnIndex("days")));
                                                                } while (cursor.moveToNext()) ;
                                                            }
                                                            cursor.close();

                                                        }catch (Exception e){
                                                            // Any exception from the query or cursor is only
                                                            // logged, leaving the picked date shown and the
                                                            // previous result in place.
                                                            Log.e("calculate date",e.getMessage());
                                                        }


                                                    }
                                                };
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the @BindView fields in
        // this layout.
        setContentView(R.layout.activity_new_date);
        ButterKnife.bind(this);
        Intent i = getIntent();
        // Read once here; showDatePickerDialog, the date listener and submit1 all branch on it.
        time = i.getExtras().getString("time");
        setCurrentDateOnView();
        openDB();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        closeDB();
    }

    private void openDB(){
        myDb = new DBAdapter(this);
        myDb.open();
    }

    private void closeDB() {
        myDb.close();
    }

    public void setCurrentDateOnView(){
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);


        // Adds one because Calendar.MONTH counts from zero: index 0 is shown as "01".
        current_date.setText(year 
                +"-" + checkDigit (month + 1)
                +"-" + checkDigit(day));
    }

    /**
     * Pads single digits with a leading zero so month and day always have two digits: 7 gives
     * "07", 10 gives "10".
     */
    public String checkDigit (int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }
    public void showDatePickerDialog(View v) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setOnDateSetListener(ondate);
        // The picker gets setMax(true) for "new_past" and setMin(true) otherwise, matching the
        // query the listener will run.
        if (time.equalsIgnoreCase("new_past")) {
          newFragment.setMax(true);
        }else {
          newFragment.setMin(true);
        }
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Save checks the description before the date, so with both empty only "Wrong Entries !"
     * appears. Valid input is inserted into the past or future store according to time, then
     * RESULT_OK is returned and the screen closes. On an exception the error is logged and the
     * screen stays open.
     */
    @OnClick(R.id.button_save)
    public void submit1(View view) {
        String desc = text_discription.getText().toString();
        String date = date_select.getText().toString();
        if (time.equalsIgnoreCase("new_past")){
            try {
                if (desc.isEmpty()) {
                    Toast.makeText(this, "Wrong Entries !", Toast.LENGTH_SHORT).show();
                }
                else if (date.isEmpty()) {
                Toast.makeText(this, "Please Select Date !", Toast.LENGTH_SHORT).show();
                }

                else {
                    myDb.insertRow_past(desc,date);
                    Toast.makeText(this,"Saved",Toast.LENGTH_LONG).show();
                    Intent i = new Intent();
                    setResult(Activity.RESULT_OK, i);
                    finish();
                }
            }catch (Exception e) {
                Log.e("Click Save", e.getMessage());
            }
        }else {
            try {
                if (desc.isEmpty()) {
                    Toast.makeText(this, "Wrong Entries !", Toast.LENGTH_SHORT).show();
                }
                else if (date.isEmpty()) {
                Toast.makeText(this, "Please Select Date !", Toast.LENGTH_SHORT).show();
                }

                else {
                    myDb.insertRow_future(desc,date);
                    Toast.makeText(this,"Saved",Toast.LENGTH_LONG).show();
                    Intent i = new Intent();
                    setResult(Activity.RESULT_OK, i);
                    finish();
                }
            }catch (Exception e) {
                Log.e("Click Save", e.getMessage());
            }
        }
    }

    @OnClick(R.id.cnacel_button)
    public void submit2(View view) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id){
            // The action bar's home (up) button closes the screen like cancel, without setting a
            // result.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
