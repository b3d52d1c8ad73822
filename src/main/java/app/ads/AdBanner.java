/*
 * Builds a standard-size banner for the unit id in data_showing.bannerAdUnit, starts the Mobile
 * Ads SDK, places the banner in one of three LinearLayout slots picked by a position string, then
 * sends a plain ad request. Each loadAd call creates a new AdView.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galtevex.kapi.R;
import com.galtevex.kapi.data_showing;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdBanner {

    public Context context;


    public AdBanner(Context context) {
        this.context = context;
    }

    public void loadAd( View view, String pos) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(data_showing.bannerAdUnit);
        // The listener does nothing.
        OnInitializationCompleteListener initializationListener = status -> { };

        MobileAds.initialize(context, initializationListener);

        // pos must not be null, since equals is called on it. Any value other than first, second
        // or third places the banner nowhere, yet the request below is still sent.
        if (pos.equals("first")) {
            ((LinearLayout) view.findViewById(R.id.adView_first)).addView(adView);
        }
        else if (pos.equals("second")) {
            ((LinearLayout) view.findViewById(R.id.adView_second)).addView(adView);
        }
        else if (pos.equals("third")) {
            ((LinearLayout) view.findViewById(R.id.adView_third)).addView(adView);
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
