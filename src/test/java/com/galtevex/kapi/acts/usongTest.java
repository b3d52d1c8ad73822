/*
 * Robolectric tests of the usong player screen, run against ShadowMediaPlayer. Opening at a list
 * position loads that track's stream, plays once it is prepared, and keeps the seek bar, time
 * labels, play icon and rotating cover in step. Each test exercises one area: buttons, seek drags,
 * completion modes, errors, buffering, leaving the screen, or the interstitial ad. The helpers
 * share one pattern: open builds the activity with a get_pos extra, advance moves the clock 20 ms
 * at a time, and waitFor sleeps and advances for work posted from other threads.
 */
package com.galtevex.kapi.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import app.model.SongItem;

import com.galtevex.kapi.data_showing;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class usongTest {
    /**
     * The same list the activity reads, so index i here names the track that usong plays at
     * position i.
     */
    private final List<SongItem> tracks = data_showing.buildTrackList();

    /**
     * The host's part: each stream lasts 125 s and takes 1 s to prepare. Frames wait for the
     * clock, so the endless cover rotation does not run the clock on while the looper idles;
     * the looper then runs what waits behind a frame once the clock passes it. The device sits
     * in a half-hour zone, which the time labels must not show.
     */
    @Before
    public void registerStreams() {
        ShadowChoreographer.setPaused(true);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        for (SongItem track : tracks) {
            // 125000 ms is the 02:05 duration label; the 1000 ms prepare delay is why openPrepared
            // advances exactly 1000.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.link), new ShadowMediaPlayer.MediaInfo(125000, 1000));
        }
    }

    @After
    public void restoreTimeZone() {
        // Null resets the JVM-wide default to the system zone, so the half-hour zone does not leak
        // into later tests.
        TimeZone.setDefault(null);
    }

    private ActivityController<usong> open(int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), usong.class).putExtra("get_pos", pos);
        // setup drives create, start and resume, but the 1 s prepare has not elapsed yet, so
        // nothing plays on return.
        return Robolectric.buildActivity(usong.class, intent).setup();
    }

    /** Moves the clock a frame at a time, so that nothing waits long behind a pending frame. */
    private static void advance(long millis) {
        // The last step is shortened to what is left: advancing 30 ms idles for 20 and then 10.
        for (long done = 0; done < millis; done += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(20, millis - done)));
        }
    }

    private usong openPrepared(int pos) {
        usong activity = open(pos).get();
        advance(1000);
        return activity;
    }

    /** Runs the main looper a frame at a time until the condition holds, for work other threads post. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each sleeping 10 ms of real time for other threads and adding 20 ms
        // of clock, so a condition that never holds fails after about 4 s of clock.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            advance(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private String source(usong activity) {
        // The data source the player was last given, compared as a string with link(index).
        return shadowOf(activity.mediaPlayer).getDataSource().toString();
    }

    private String link(int index) {
        return DataSource.toDataSource(tracks.get(index).link).toString();
    }

    private static int icon(usong activity) {
        // The resource id that the play button's drawable came from, which tells the play icon
        // from the pause icon.
        return shadowOf(activity.play.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void loadsTheTrackAndPlaysOncePrepared() throws InterruptedException {
        // Position 2 is the third entry, so its title and subtitle appear at once, before
        // preparing finishes.
        usong a = open(2).get();
        assertEquals("FNF_3", a.textTitle.getText().toString());
        assertEquals("Track 3", a.textSubtitle.getText().toString());
        // Before preparing ends, the spinner is shown and the play button and seek bar stay
        // disabled.
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        assertFalse(a.play.isEnabled());
        assertFalse(a.seekBar.isEnabled());
        assertFalse(a.mediaPlayer.isPlaying());

        advance(1000);
        assertEquals(link(2), source(a));
        assertEquals(View.INVISIBLE, a.progressBar.getVisibility());
        assertEquals("00:00", a.currentTimeView.getText().toString());
        // 125000 ms is 2 min 5 s, shown as "02:05".
        assertEquals("02:05", a.durationView.getText().toString());
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, icon(a));
        assertTrue(a.play.isEnabled());
        assertTrue(a.seekBar.isEnabled());
        assertTrue(a.rotateAnimator.isStarted());
        // The cover image arrives from another thread, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> a.albumArt.getDrawable() != null);
    }

    @Test
    public void withoutNetworkOnlyToasts() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the screen must take the offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        usong a = openPrepared(0);
        assertEquals("لايوجد انترنت", ShadowToast.getTextOfLatestToast());
        // Offline, no data source is set and the progress thread is never created.
        assertNull(shadowOf(a.mediaPlayer).getDataSource());
        assertNull(a.progressThread);
    }

    @Test
    public void playButtonPausesAndResumes() {
        usong a = openPrepared(0);
        a.play.performClick();
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, icon(a));
        // Pausing the player also pauses the cover rotation; the second click resumes it rather
        // than restarting it.
        assertTrue(a.rotateAnimator.isPaused());

        a.play.performClick();
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, icon(a));
        assertFalse(a.rotateAnimator.isPaused());
    }

    @Test
    public void progressUpdaterKeepsSeekBarAndTimesCurrent() throws InterruptedException {
        usong a = openPrepared(0);
        // After the 1 s prepare, 75 s more puts the position at 75000 ms; the label is posted from
        // the progress thread, hence waitFor.
        advance(75000);
        waitFor(() -> a.currentTimeView.getText().toString().equals("01:15"));
        assertEquals(125000, a.seekBar.getMax());
        // The seek bar's max is the duration in milliseconds, so its progress divided by 1000
        // gives seconds: 75.
        assertEquals(75, a.seekBar.getProgress() / 1000);
        assertEquals("02:05", a.durationView.getText().toString());
    }

    @Test
    public void draggingTheSeekBarSeeksAndShowsCurrentAndRemainingTime() {
        usong a = openPrepared(0);
        advance(60000);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(a.seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(a.seekBar);
        a.seekBar.setProgress(75000);
        // The listener is called by hand with fromUser true, as a drag would call it.
        drag.onProgressChanged(a.seekBar, 75000, true);
        // The host reports the old position until the seek completes.
        assertEquals(75000, shadowOf(a.mediaPlayer).getPendingSeek());
        // Both labels follow the player's old 60000 ms position, not the dragged 75000: current
        // 01:00, and remaining 125000 - 60000 = 65000 ms, shown as 01:05.
        assertEquals("01:00", a.currentTimeView.getText().toString());
        assertEquals("01:05", a.durationView.getText().toString());
        // The cover stops turning while the thumb is held.
        assertTrue(a.rotateAnimator.isPaused());

        a.seekBar.setProgress(80000);
        // Releasing at 80000 seeks there and resumes the rotation.
        drag.onStopTrackingTouch(a.seekBar);
        assertFalse(a.rotateAnimator.isPaused());
        advance(20);
        // One frame later the seek has landed at 80 s.
        assertEquals(80, a.mediaPlayer.getCurrentPosition() / 1000);
    }

    @Test
    public void nextAndPreviousStayWithinTheList() {
        usong a = openPrepared(1);
        // From index 1, the first click reaches 0 and the second stays there, so the lower bound
        // holds.
        a.previousButton.performClick();
        a.previousButton.performClick();
        assertEquals(0, a.currentIndex);
        assertEquals("FNF_1", a.textTitle.getText().toString());
        assertEquals(link(0), source(a));

        // Twenty clicks from 0 would pass the end; the index stops at 14, the last of the fifteen
        // tracks.
        for (int i = 0; i < 20; i++) {
            a.nextButton.performClick();
        }
        assertEquals(14, a.currentIndex);
        assertEquals("FNF_15", a.textTitle.getText().toString());
        assertEquals(link(14), source(a));
        advance(1000);
        // A track reached by next starts playing once its 1 s prepare passes.
        assertTrue(a.mediaPlayer.isPlaying());
    }

    /** Plays past the first second, so the time label leaves "00:00", then to the end. */
    private void playToTheEnd(usong a) throws InterruptedException {
        // 60 s here and 70 s below, plus what waitFor adds, go past the 125 s end, so completion
        // fires.
        advance(60000);
        waitFor(() -> !a.currentTimeView.getText().toString().equals("00:00"));
        advance(70000);
    }

    @Test
    public void completionRepeatsShufflesOrWarnsOfTheNetwork() throws InterruptedException {
        usong repeat = openPrepared(4);
        // With repeat on, completion must restart the same stream.
        repeat.repeatToggle.performClick();
        playToTheEnd(repeat);
        assertEquals(link(4), source(repeat));
        assertTrue(repeat.mediaPlayer.isPlaying());
        repeat.finish();

        usong shuffle = openPrepared(4);
        shuffle.shuffleToggle.performClick();
        // Until the random pick leaves track 5, which it may also pick.
        for (int i = 0; i < 10 && source(shuffle).equals(link(4)); i++) {
            playToTheEnd(shuffle);
        }
        assertEquals(link(shuffle.currentIndex), source(shuffle));
        // playedCount is expected to be one more than the picked index, for example 8 when index 7
        // is picked.
        assertEquals(shuffle.currentIndex + 1, shuffle.playedCount);
        assertTrue(shuffle.mediaPlayer.isPlaying());
        shuffle.finish();

        usong broken = openPrepared(4);
        broken.repeatToggle.performClick();
        // Even with repeat on, an error ends in the network toast and a stopped player.
        shadowOf(broken.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("مشكلة في الانترنت", ShadowToast.getTextOfLatestToast());
        assertFalse(broken.mediaPlayer.isPlaying());
    }

    @Test
    public void bufferingSetsTheSecondaryProgress() {
        usong a = openPrepared(0);
        // The buffering listener is read by reflection from the player's field.
        MediaPlayer.OnBufferingUpdateListener listener = ReflectionHelpers.getField(a.mediaPlayer, "mOnBufferingUpdateListener");
        listener.onBufferingUpdate(a.mediaPlayer, 40);
        // The percent is stored unchanged, so 40 stays 40 and is not scaled to the 125000 max.
        assertEquals(40, a.seekBar.getSecondaryProgress());
    }

    private static void assertLeft(usong a) throws InterruptedException {
        // Leaving resets the player to IDLE without releasing it, finishes the activity and must
        // not interrupt the calling thread.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(a.mediaPlayer).getState());
        assertTrue(a.isFinishing());
        assertFalse(Thread.currentThread().isInterrupted());
        a.progressThread.join(2000);
        // The progress thread must end within 2 s of leaving.
        assertFalse(a.progressThread.isAlive());
    }

    @Test
    public void leavingStopsThePlayerAndClosesTheScreen() throws InterruptedException {
        usong viaButton = openPrepared(0);
        viaButton.backSongButton.performClick();
        assertLeft(viaButton);

        usong viaBack = openPrepared(0);
        viaBack.onBackPressed();
        assertLeft(viaBack);
        // Back also stops the cover rotation.
        assertFalse(viaBack.rotateAnimator.isStarted());

        ActivityController<usong> destroyed = open(0);
        advance(1000);
        MediaPlayer player = destroyed.get().mediaPlayer;
        // A full teardown releases the player, so it ends in END instead of the IDLE that the
        // leave buttons give.
        destroyed.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(destroyed.get().rotateAnimator.isStarted());
    }

    @Test
    public void theInterstitialIsRequestedAtStartAndAgainOnceClosed() {
        usong a = openPrepared(0);
        assertTrue(a.mInterstitialAd.isLoading());
        AdListener listener = a.mInterstitialAd.getAdListener();
        // The fresh, unloaded ad replaces the field, so loading after onAdClosed shows that the
        // listener requests through the field's current value.
        a.mInterstitialAd = new InterstitialAd(a);
        a.mInterstitialAd.setAdUnitId(data_showing.interstitialAdUnit);
        assertFalse(a.mInterstitialAd.isLoading());
        listener.onAdClosed();
        assertTrue(a.mInterstitialAd.isLoading());
    }
}
