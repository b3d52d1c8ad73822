/*
 * Robolectric tests that launch maintwo the way the launcher does and check its screen. The screen
 * shows a track list built from data_showing.buildTrackList, has a banner in the second ad slot,
 * and starts usong when a row is tapped. The tall screen qualifier lets the list lay out all its
 * rows at once, which the child-count and per-row checks rely on.
 */
package com.galtevex.kapi.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SongItem;

import com.galtevex.kapi.R;
import com.galtevex.kapi.data_showing;
import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class maintwoTest {

    private maintwo startFromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galtevex.kapi");
        // Checks that the manifest's launcher entry resolves to maintwo, so every test starts from
        // the real entry point.
        assertEquals(maintwo.class.getName(), launch.getComponent().getClassName());
        maintwo activity = Robolectric.buildActivity(maintwo.class, launch).setup().get();
        // Idling the main looper runs posted work, such as list layout, before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startListsEveryTrackAndShowsTheSecondBanner() {
        maintwo activity = startFromLauncher();
        assertTrue(activity.getApplication() instanceof data_showing);

        RecyclerView list = activity.findViewById(R.id.rec_list);
        List<SongItem> tracks = data_showing.buildTrackList();
        // The loop below indexes children by track index, so the track list must have no more
        // entries than the fifteen laid-out rows.
        assertEquals(15, list.getChildCount());
        for (int i = 0; i < tracks.size(); i++) {
            View row = list.getChildAt(i);
            assertEquals(tracks.get(i).title, ((TextView) row.findViewById(R.id.txt_list_big)).getText().toString());
            assertEquals(tracks.get(i).artist, ((TextView) row.findViewById(R.id.txt_list_tiny)).getText().toString());
            // Every row must have its image set, not only its two text lines.
            assertNotNull(((android.widget.ImageView) row.findViewById(R.id.img_list)).getDrawable());
        }

        LinearLayout slot = activity.findViewById(R.id.adView_second);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tappingARowOpensThePlayerAtThatRow() {
        maintwo activity = startFromLauncher();
        RecyclerView list = activity.findViewById(R.id.rec_list);
        // Index 3 is the fourth row; the click goes to its clickable layout, not to the row view
        // itself.
        list.getChildAt(3).findViewById(R.id.linearlayout_click).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(usong.class.getName(), started.getComponent().getClassName());
        // The zero-based row index travels as the "get_pos" extra; the -1 default tells a missing
        // extra from row 0.
        assertEquals(3, started.getIntExtra("get_pos", -1));
    }
}
