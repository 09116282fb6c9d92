// Stand-in for Google's ad SDK (an ad service, not rebuilt here): the callbacks an AdView makes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
