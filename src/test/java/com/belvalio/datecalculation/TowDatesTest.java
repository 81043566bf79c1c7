/*
 * Checks TowDates, opened from Main_date's two-dates button. Two date buttons fill the
 * selected-date texts, and calculate writes the years, months and days between them in either
 * order. A missing date toasts a message and writes nothing.
 */
package com.belvalio.datecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class TowDatesTest extends AppTest {

    private TowDates open() throws Exception {
        return start(TowDates.class, fromMain(R.id.btn_tow_dates));
    }

    private static String result(TowDates two) {
        // Joins the three result texts with "/"; before any calculation this gives "//".
        return two.txtyears.getText() + "/" + two.txtmonths.getText() + "/" + two.txtdays.getText();
    }

    @Test
    public void calculatesTheTimeBetweenTwoPickedDatesInEitherOrder() throws Exception {
        TowDates two = open();
        LocalDate earlier = LocalDate.of(2020, 1, 15);
        LocalDate later = LocalDate.of(2021, 3, 20);
        pick(two.btn_select_date1, earlier);
        pick(two.btn_select_date2, later);
        assertEquals("2020-01-15", two.date_selected_1.getText().toString());
        assertEquals("2021-03-20", two.date_selected_2.getText().toString());
        click(two.btn_calculate);
        // 2020-01-15 to 2021-03-20 is 1 year, 2 months and 5 days, each count shown with a leading
        // space.
        assertEquals(" 1/ 2/ 5", result(two));
        pick(two.btn_select_date1, later);
        pick(two.btn_select_date2, earlier);
        // Blanking one result first shows that the second calculation really rewrote it.
        two.txtyears.setText("");
        click(two.btn_calculate);
        assertEquals(" 1/ 2/ 5", result(two));
    }

    @Test
    public void aMissingDateToastsItsMessage() throws Exception {
        TowDates two = open();
        // With no date picked the first date is reported missing; with only the first picked, the
        // second.
        click(two.btn_calculate);
        assertEquals("Please Select First Date !", ShadowToast.getTextOfLatestToast());
        pick(two.btn_select_date1, LocalDate.of(2020, 1, 15));
        click(two.btn_calculate);
        assertEquals("Please Select Second Date !", ShadowToast.getTextOfLatestToast());
        // Neither failed calculation wrote a result.
        assertEquals("//", result(two));
    }

    @Test
    public void cancelCloses() throws Exception {
        TowDates two = open();
        click(two.btn_cancel);
        assertTrue(two.isFinishing());
    }
}
