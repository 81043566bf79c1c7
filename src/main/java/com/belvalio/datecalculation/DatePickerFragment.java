/*
 * Shows a date picker that opens on today and passes the chosen date to the listener given through
 * setOnDateSetListener. setMax caps the choice at today, and setMin starts it at tomorrow. Both
 * flags and the listener must be set before the dialog is created.
 */
package com.belvalio.datecalculation;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private boolean max=false;
    private boolean min=false;

    public void setOnDateSetListener(
            DatePickerDialog.OnDateSetListener dateSetListener) {
        onDateSetListener = dateSetListener;
    }

    public void setMax(boolean isMax){
        this.max = isMax;
    }
    public void setMin(boolean isMin){
        this.min = isMin;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                android.app.AlertDialog.THEME_HOLO_LIGHT,
                onDateSetListener, year, month, day);
        if (max) { dpd.getDatePicker().setMaxDate(c.getTimeInMillis());}
        if(min) {
            // Moves one day past now, so today itself cannot be picked.
            c.add(Calendar.DATE , 1);
            dpd.getDatePicker().setMinDate(c.getTimeInMillis());}
        return dpd;
    }
}
