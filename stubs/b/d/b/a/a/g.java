// Stand-in for the ads SDK's banner view (the SDK is not served and no ad server exists): it keeps
// what it is given and, holding no ad, takes no room.
package b.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout {
    public e adSize;
    public String adUnitId;
    public d request;

    public g(Context context) {
        super(context);
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request; with no ad server, the request is only kept. */
    public void a(d request) {
        this.request = request;
    }
}
