// Stand-in for the ad service's listener: a plain replacement so that Main_date runs without it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
