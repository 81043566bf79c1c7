/*
 * Computes the years, months and days between two dates the user picks. Each of the two pickers
 * writes its own text view through its own listener. The calculate button passes both texts to
 * DBAdapter.calculate_two_date and shows the returned row. The adapter is opened in onCreate and
 * closed in onDestroy, so calculations rely on the calls in between.
 */
package com.belvalio.datecalculation;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class TowDates extends AppCompatActivity {

    public DBAdapter myDb;
    @BindView(R.id.date_selected1) TextView date_selected_1;
    @BindView(R.id.date_selected2) TextView date_selected_2;
    @BindView(R.id.view_years_2) TextView txtyears;
    @BindView(R.id.view_months_2) TextView txtmonths;
    @BindView(R.id.view_days_2) TextView txtdays;
    @BindView(R.id.btn_date_button1) Button btn_select_date1;
    @BindView(R.id.btn_date_button2) Button btn_select_date2;
    @BindView(R.id.cancel_button) Button btn_cancel;
    @BindView(R.id.calculate_button) Button btn_calculate;
    private int year, month, day;

    /**
     * Writes the first picked date as year-month-day, adding one to the zero-based month:
     * monthOfYear 0 and dayOfMonth 9 end in "-01-09".
     */
    DatePickerDialog.OnDateSetListener ondate1 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
            date_selected_1.setText(
                    year + "-" 
                    + checkDigit (monthOfYear +1) +"-"
                    + checkDigit (dayOfMonth));
        }
    };

    /**
     * Same formatting as ondate1, but into the second date view.
     */
    DatePickerDialog.OnDateSetListener ondate2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
            date_selected_2.setText(
                    year + "-" 
                    + checkDigit (monthOfYear +1) +"-"
                    + checkDigit (dayOfMonth));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before bind so the @BindView lookups find their views.
        setContentView(R.layout.activity_tow_dates);
        ButterKnife.bind(this);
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

    /**
     * Adds a leading zero below 10: 4 gives "04", and 11 stays "11".
     */
    public String checkDigit (int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Both pickers share the "datePicker" tag; only the listener passed in decides which view
     * receives the date.
     */
    public void showDatePickerDialog1(View v) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setOnDateSetListener(ondate1);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void showDatePickerDialog2(View v) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setOnDateSetListener(ondate2);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Calculate checks the first date before the second, so with both empty only the first prompt
     * shows. Both texts go to the query in picker order. If several rows come back, the last one's
     * values remain. Any exception is logged and shown as a toast, and the previous result stays.
     */
    @OnClick(R.id.calculate_button)
    public void submit1(View view) {
        String date1 = date_selected_1.getText().toString();
        String date2 = date_selected_2.getText().toString();

        if (date1.isEmpty()){
            Toast.makeText(this, "Please Select First Date !", Toast.LENGTH_SHORT).show();
        }
        else if (date2.isEmpty()){
        Toast.makeText(this, "Please Select Second Date !", Toast.LENGTH_SHORT).show();
        }   else {
            try {
                Cursor cursor = myDb.calculate_two_date(date1,date2);
                if (cursor.moveToFirst()){
                    do{
                        txtyears.setText(" " + cursor.getString(
                                cursor.getColumnIndex("years")));
                        txtmonths.setText(" " + cursor.getString(
                                cursor.getColumnIndex("months")));
                        txtdays.setText(" " + cursor.getString(
                                cursor.getColumnIndex("days")));
                    }while (cursor.moveToNext());
                }
                cursor.close();
            }catch (Exception e) {
                Log.e("calculate date", "calculation failed", e);
                Toast.makeText(this, "Calculation Failed !", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @OnClick(R.id.cancel_button)
    public void submit2(View view) {
        finish();
    }
}
