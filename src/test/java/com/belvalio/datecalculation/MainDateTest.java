/*
 * Checks Main_date as the launcher starts it: its buttons' labels, the ad banner and the action
 * bar, the intent each button starts, the exit confirmation, the double back press and the About
 * entry of the options menu. Each test launches a fresh Main_date through AppTest, and fromMain
 * launches one per call.
 */
package com.belvalio.datecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainDateTest extends AppTest {

    @Test
    public void launcherStartsMainDateWithItsButtons() throws Exception {
        Main_date main = launch();
        // The expected labels are English strings, so these checks rely on the default resources.
        assertEquals("Past events", ((Button) main.findViewById(R.id.btn_past)).getText().toString());
        assertEquals("Future events", main.future.getText().toString());
        assertEquals("Between two dates", main.two_dates.getText().toString());
        assertEquals("Exit", main.exit.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        assertTrue(main.getSupportActionBar().isShowing());
    }

    @Test
    public void eachButtonOpensItsScreenAfterTheInterstitial() throws Exception {
        // The DateTime extra tells DateList which table to list, "past" or "future".
        Intent past = fromMain(R.id.btn_past);
        assertEquals(DateList.class.getName(), past.getComponent().getClassName());
        assertEquals("past", past.getStringExtra("DateTime"));
        Intent future = fromMain(R.id.btn_future);
        assertEquals(DateList.class.getName(), future.getComponent().getClassName());
        assertEquals("future", future.getStringExtra("DateTime"));
        // The two-dates button opens TowDates; no extra is checked for it.
        assertEquals(TowDates.class.getName(), fromMain(R.id.btn_tow_dates).getComponent().getClassName());
    }

    @Test
    public void exitAsksAndOnlyYesFinishes() throws Exception {
        Main_date main = launch();
        click(main.exit);
        // The exit_title string is shown as the dialog's message.
        assertEquals(main.getString(R.string.exit_title), shadowOf(latestAlert()).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        // A second click opens a new dialog, which latestAlert then returns.
        click(main.exit);
        answerYes();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwice() throws Exception {
        Main_date main = launch();
        // The first press only shows the toast; the second, right after it, finishes the activity.
        main.onBackPressed();
        assertEquals("Press once again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionName() throws Exception {
        Main_date main = launch();
        // The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(main, main.exit).getMenu();
        main.onCreateOptionsMenu(menu);
        assertEquals("About", menu.findItem(R.id.menu).getTitle().toString());
        // clickMenuItem reports true when the activity handled the item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu));
        // The About dialog's content view is a TextView holding the app name and version.
        TextView about = (TextView) shadowOf(latestAlert()).getView();
        assertTrue(about.getText().toString().startsWith("Date Calculator V 1.0"));
    }
}
