package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import b.d.b.a.a.d;
import b.d.b.a.a.e;
import b.d.b.a.a.g;
import b.d.b.a.a.u.c;
import b.d.b.a.f.a.se2;

import com.galtevex.kapi.R;
import com.galtevex.kapi.data_showing;

public class AdBanner {

    public Context context;


    public AdBanner(Context context) {
        this.context = context;
    }

    /**
     * pos must be "first", "second" or "third"; any other value leaves the ad view unattached, yet
     * the request at the end still runs. A null pos throws.
     */
    public void loadAd( View view, String pos) {
        g adView = new g(context);
        adView.setAdSize(e.f);
        adView.setAdUnitId(data_showing.bannerAdUnit);
        // The listener overrides nothing.
        c initializationListener = new c() {};

        // Runs on every loadAd call, not once per app.
        se2.b().a(context, null, initializationListener);

        // view must hold the matching LinearLayout, otherwise addView is called on null.
        if (pos.equals("first")) {
            ((LinearLayout) view.findViewById(R.id.adView_first)).addView(adView);
        }
        else if (pos.equals("second")) {
            ((LinearLayout) view.findViewById(R.id.adView_second)).addView(adView);
        }
        else if (pos.equals("third")) {
            ((LinearLayout) view.findViewById(R.id.adView_third)).addView(adView);
        }

        d adRequest = new d.a_2().a();
        adView.a(adRequest);
    }
}
