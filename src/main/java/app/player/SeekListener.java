package app.player;

import android.os.Build;
import android.util.Log;
import android.widget.SeekBar;

import com.galtevex.kapi.acts.usong;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final usong activity;
    public SeekListener(usong activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; the updater's setProgress calls arrive with fromUser false, so
        // they never seek.
        if (fromUser) {
            Log.d("proggress", "onProgressChanged: ");
            activity.mediaPlayer.seekTo(progress);
            // Animator pause and resume exist only from API 19, so older devices keep rotating
            // while seeking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.rotateAnimator.pause();
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
            // A position is a length of time, so it is formatted in UTC and not the local zone.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            int currentPosition = activity.mediaPlayer.getCurrentPosition();
            int duration = activity.mediaPlayer.getDuration();
            activity.currentTimeView.setText(simpleDateFormat.format(new Date(currentPosition)));
            // Shows time remaining, not total: 200000 ms minus 75000 ms shows 02:05.
            activity.durationView.setText(simpleDateFormat.format(new Date(duration - currentPosition)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks once more to the final thumb position on release.
        activity.mediaPlayer.seekTo(seekBar.getProgress());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.rotateAnimator.resume();
        }
    }
}
