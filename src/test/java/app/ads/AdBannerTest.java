/*
 * Robolectric test of AdBanner.loadAd against a hand-built root that holds three empty slot
 * layouts carrying the ad-view ids. It checks three cases: an unknown slot name adds nothing, each
 * known name puts exactly one loading AdView with the application's banner unit into the matching
 * slot, and a null name throws NullPointerException.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.LinearLayout;

import com.galtevex.kapi.R;
import com.galtevex.kapi.data_showing;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    @Test
    public void loadAdPutsARequestedBannerIntoTheNamedSlotOnly() {
        Context context = RuntimeEnvironment.getApplication();
        int[] ids = {R.id.adView_first, R.id.adView_second, R.id.adView_third};
        String[] names = {"first", "second", "third"};
        LinearLayout root = new LinearLayout(context);
        for (int id : ids) {
            LinearLayout slot = new LinearLayout(context);
            slot.setId(id);
            root.addView(slot);
        }
        AdBanner adBanner = new AdBanner(context);

        // "fourth" matches none of the three names, so every slot must still be empty before any
        // valid call.
        adBanner.loadAd(root, "fourth");
        for (int id : ids) {
            assertEquals(0, ((LinearLayout) root.findViewById(id)).getChildCount());
        }

        // Slots fill in order, so earlier slots already hold a banner when a later slot is
        // checked.
        for (int i = 0; i < ids.length; i++) {
            adBanner.loadAd(root, names[i]);
            LinearLayout slot = root.findViewById(ids[i]);
            assertEquals(1, slot.getChildCount());
            AdView banner = (AdView) slot.getChildAt(0);
            assertEquals(data_showing.bannerAdUnit, banner.getAdUnitId());
            assertTrue(banner.isLoading());
        }

        assertThrows(NullPointerException.class, () -> adBanner.loadAd(root, null));
    }
}
