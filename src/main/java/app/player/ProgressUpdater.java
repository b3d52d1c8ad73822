/*
 * A background thread that, while the player is playing, sleeps 50 ms and then posts a UI-thread
 * task. That task copies the player's position and duration into the seek bar and both time
 * labels. It shares mediaPlayer, prepared, seekBar and the text views with the usong activity.
 * Once playback stops, the loop exits and the thread ends.
 */
package app.player;

import com.galtevex.kapi.acts.usong;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ProgressUpdater extends Thread {

    public final usong activity;
    public ProgressUpdater(usong activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            while (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
                Thread.sleep(50);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.prepared) {
                            int mCurrentPosition = activity.mediaPlayer.getCurrentPosition();
                            int max = activity.mediaPlayer.getDuration();
                            activity.seekBar.setMax(max);
                            activity.seekBar.setProgress(mCurrentPosition);
                            // Times print as minutes and seconds: 125000 ms becomes 02:05.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                            // A position is a length of time, so it is formatted in UTC and not the local
                            // zone.
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                            activity.currentTimeView.setText(simpleDateFormat.format(new Date(activity.mediaPlayer.getCurrentPosition())));
                            activity.durationView.setText(simpleDateFormat.format(new Date(activity.mediaPlayer.getDuration())));
                        }
                    }
                });
            }
        } catch (InterruptedException e) {
            // An interrupt during the sleep ends the loop and the thread.
            e.printStackTrace();
        }
    }
}
