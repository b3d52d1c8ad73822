package app.player;

import com.galtevex.kapi.acts.usong;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Keeps the activity for its lifetime; every callback acts on that activity's mInterstitialAd.
 */
public class AdLoadTask extends AdListener {
    public final usong activity;
    public AdLoadTask(usong activity) {
        this.activity = activity;
    }
    // Requests a fresh ad whenever this callback fires.
    @Override
    public void onAdClosed() {
        activity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
