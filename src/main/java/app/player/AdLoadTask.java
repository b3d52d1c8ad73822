package app.player;

import b.d.b.a.a.d;

import com.galtevex.kapi.acts.usong;

/**
 * Keeps the activity for its lifetime; every callback acts on that activity's mInterstitialAd.
 */
public class AdLoadTask extends b.d.b.a.a.b_2 {
    public final usong activity;
    public AdLoadTask(usong activity) {
        this.activity = activity;
    }
    // Requests a fresh ad whenever this callback fires.
    @Override
    public void a() {
        activity.mInterstitialAd.a(new d.a_2().a());
    }

}
