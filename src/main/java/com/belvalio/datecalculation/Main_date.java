/*
 * Home screen that leads to the past list, the future list or the two-date screen. It also has an
 * exit button, a press-back-twice rule and an about dialog. When an interstitial ad is loaded, a
 * button only records its target in pressedbutton and shows the ad; the ad's close callback loads
 * the next ad and then opens that target. When no ad is loaded, the button opens its screen at
 * once.
 */
package com.belvalio.datecalculation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main_date extends AppCompatActivity {

    @BindView(R.id.btn_past)
    Button past;
    @BindView(R.id.btn_future)
    Button future;
    @BindView(R.id.btn_exit)
    Button exit;

    @BindView(R.id.btn_tow_dates)
    Button two_dates;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * 1 means the past list, 2 the future list and 3 the two-date screen; it is read only when an
     * ad closes.
     */
    private int pressedbutton;
    /**
     * Time in milliseconds of the last back press that did not exit. It is static, so it outlasts
     * a single instance of this activity.
     */
    private static long back_pressed;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_date);
        ButterKnife.bind(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Loads a fresh ad first so one may be ready for the next button press, then opens the
        // screen saved before the ad was shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                switch (pressedbutton) {
                    case 1:
                        Intent i = new Intent(Main_date.this, DateList.class);
                        i.putExtra("DateTime", "past");
                        startActivity(i);
                        break;
                    case 2:
                        Intent i2 = new Intent(Main_date.this, DateList.class);
                        i2.putExtra("DateTime", "future");
                        startActivity(i2);
                        break;
                    case 3:
                        Intent i3 = new Intent(Main_date.this, TowDates.class);

                        startActivity(i3);
                        break;
                }


            }
        });
        // Starts loading the first ad so the buttons can show it once it is ready.
        requestNewInterstitial();


        mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads separately from the interstitial and has no effect on navigation.
        mAdView.loadAd(adRequest);


    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

    }

    @OnClick(R.id.btn_past)
    public void submit1(View view) {
        // isLoaded() stays false until the pending request finishes, so a press before then skips
        // the ad.
        if (mInterstitialAd.isLoaded()) {
            pressedbutton = 1;
            mInterstitialAd.show();
        } else {
            Intent i = new Intent(Main_date.this, DateList.class);
            i.putExtra("DateTime", "past");
            startActivity(i);
        }
    }

    @OnClick(R.id.btn_future)
    public void submit2(View view) {
        if (mInterstitialAd.isLoaded()) {
            pressedbutton = 2;
            mInterstitialAd.show();
        } else {
            Intent i = new Intent(Main_date.this, DateList.class);
            i.putExtra("DateTime", "future");
            startActivity(i);
        }
    }

    @OnClick(R.id.btn_tow_dates)
    public void submit4(View view) {
        if (mInterstitialAd.isLoaded()) {
            pressedbutton = 3;
            mInterstitialAd.show();
        } else {
            Intent i = new Intent(Main_date.this, TowDates.class);

            startActivity(i);
        }

    }

    @OnClick(R.id.btn_exit)
    public void submit3(View view) {
        new AlertDialog.Builder(Main_date.this)
                .setIcon(R.drawable.fail)

                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.exit_title))
                .setNegativeButton(getString(R.string.no), null)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                    // Ends only this activity, after the user confirms.
                    public void onClick(DialogInterface arg0, int arg1) {
                        Main_date.this.finish();

                    }
                }).create().show();

    }

    @Override
    public void onBackPressed()
    {
        // A second press within 2000 ms runs the default back handling. For example, a press at
        // 10000 and another at 11500 exits, but a press at 12500 only shows the toast again and
        // restarts the window.
        if (back_pressed + 2000 > System.currentTimeMillis())
            super.onBackPressed();

        else {
            Toast.makeText(getBaseContext(), "Press once again to exit", Toast.LENGTH_SHORT).show();
            back_pressed = System.currentTimeMillis();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        try {
            // The version name comes from the installed package, so the about text matches the
            // build. If the lookup fails, the stack trace is printed and the click falls through
            // to the default handling.
            String curVersion =
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            int id = item.getItemId();
            if (id == R.id.menu) {
                TextView input = new TextView(this);
                input.setText(Html.fromHtml("<b>Date Calculator V " + curVersion + "<br/> Developed by : <a href=https://play.google.com/store/apps/developer?id=Sample+Studio> Sample Studio 2016 </a></b>"));
                // Makes the link in the text clickable inside the dialog.
                input.setMovementMethod(LinkMovementMethod.getInstance());
                new AlertDialog.Builder(Main_date.this)
                        .setIcon(R.drawable.success)
                        .setTitle(getString(R.string.app_name))
                        .setView(input)
                        .setPositiveButton("OK", null).create().show();

                return true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return super.onOptionsItemSelected(item);
    }

}
