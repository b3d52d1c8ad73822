// Stand-in for the ads SDK's interstitial ad (the SDK is not served and no ad server exists): a load
// request makes it loaded; showing it clears that and calls the listener as if closed at once.
package b.d.b.a.a;

import android.content.Context;

public class j {
    public String adUnitId;
    public boolean loaded;
    public b_2 listener;

    public j(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d request) {
        loaded = true;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }
}
