/*
 * Streams tracks from the data_showing.buildTrackList() list through one MediaPlayer that is reset
 * and prepared again for each track. onCreate binds the views, reads the start index from the
 * "get_pos" extra and calls playTrack. playTrack fills in the title, artist and art, disables the
 * controls and starts an asynchronous prepare. onPrepared then enables the controls and starts
 * playback through togglePlayback. currentIndex picks the track and playedCount is its 1-based
 * position, and onClick and onCompletion move the two together. ProgressUpdater and SeekListener
 * get this activity, so they share its player and fields, and stopPlayer interrupts the progress
 * thread before each reset.
 */
package com.galtevex.kapi.acts;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.player.AdLoadTask;
import app.player.ProgressUpdater;
import app.player.SeekListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ads.AdBanner;
import app.model.SongItem;

import com.galtevex.kapi.R;
import com.galtevex.kapi.data_showing;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class usong extends AppCompatActivity implements MediaPlayer.OnErrorListener,

        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, View.OnClickListener{
    /**
     * Size of Track, set once in onCreate; the shuffle pick in onCompletion draws from 0 to
     * trackCount - 1.
     */
    public int trackCount;
    public MediaPlayer mediaPlayer;
    public ToggleButton repeatToggle,favoriteToggle,shuffleToggle;
    public ImageView nextButton,previousButton,backSongButton;
    /**
     * playedCount starts at 1 plus the get_pos extra, so it stays one above currentIndex. Previous
     * needs it above 1 and Next needs it below Track.size(). duration and currentPosition are
     * milliseconds read in onPrepared.
     */
    public int playedCount=1, duration,currentPosition, currentIndex;
    public ProgressBar progressBar;
    public ArrayList<SongItem> Track;
    public TextView durationView,currentTimeView,textSubtitle,textTitle;
    public ImageView albumArt;
    public FloatingActionButton play;
    /**
     * Checked before a new ProgressUpdater is started; togglePlayback sets it true before starting
     * playback.
     */
    public boolean updateProgress=true;
    public ObjectAnimator rotateAnimator;
    public SeekBar seekBar;
    public List<View> controlList;
    public Thread progressThread;
    /**
     * prepared is set false by stopPlayer and playTrack and true only at the end of onPrepared.
     * repeatOne and shuffleOn copy the two toggle buttons and decide what onCompletion plays next.
     */
    public boolean prepared,repeatOne=false,shuffleOn=false;
    /**
     * Loaded once in onCreate and shown, if ready, when leaving by the back key or btn_backsong.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_pagestory);
        // One player serves every track; stopPlayer resets it between tracks and onDestroy
        // releases it.
        mediaPlayer = new MediaPlayer();
        controlList = new ArrayList<>();
        controlList.add(play = findViewById(R.id.fabplayer));
        controlList.add(currentTimeView = findViewById(R.id.textView13));
        controlList.add(durationView = findViewById(R.id.textView18));
        controlList.add(seekBar = findViewById(R.id.seekbar));
        controlList.add(progressBar = findViewById(R.id.progressBarps));

        controlList.add(previousButton = findViewById(R.id.btn_back));
        controlList.add(repeatToggle=findViewById(R.id.btn_rep));
        controlList.add(nextButton = findViewById(R.id.btn_next));
        controlList.add(favoriteToggle=findViewById(R.id.btn_favs));
        controlList.add(albumArt = findViewById(R.id.img_song));
        controlList.add(textTitle = findViewById(R.id.txt_title_song));
        controlList.add(textSubtitle = findViewById(R.id.txt_tiny_song));
        controlList.add(backSongButton = findViewById(R.id.btn_backsong));
        controlList.add(shuffleToggle = findViewById(R.id.btn_shuffle));
        backSongButton.setOnClickListener(this);
        shuffleToggle.setOnClickListener(this);
        Track = new ArrayList<>();
        Track.addAll(data_showing.buildTrackList());
         // The start index comes from the launching intent and defaults to 0; for get_pos 3,
         // currentIndex is 3 and playedCount is 1 + 3 = 4.
         currentIndex = getIntent().getIntExtra("get_pos",0);
        playedCount = playedCount + getIntent().getIntExtra("get_pos",0);
        // Art and text are set here before playTrack, which sets them again only when a network is
        // connected, so an offline start still shows the chosen track.
        Glide.with(this).load(Track.get(currentIndex).imageRes).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(albumArt);
        textSubtitle.setText(Track.get(currentIndex).artist);
        textTitle.setText(Track.get(currentIndex).title);
        repeatToggle.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        favoriteToggle.setOnClickListener(this);

        trackCount = Track.size();
        Log.d("g", "initdata: "+trackCount);

        // Playback is requested before rotateAnimator exists. The animator is first used in
        // onPrepared, which the main looper runs after onCreate returns.
        playTrack(currentIndex);
        rotateAnimator = ObjectAnimator.ofFloat(albumArt, "rotation", 0f, 360f);
        // One full turn takes 51 seconds and repeats until the animator is paused or ended.
        rotateAnimator.setDuration(51000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        AdBanner adBanner=new AdBanner(this);
        LinearLayout bannerContainer =  findViewById(R.id.adView_third);
        bannerContainer.setVisibility(View.VISIBLE);
        adBanner.loadAd(bannerContainer,"third");
        MobileAds.initialize(this);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(data_showing.interstitialAdUnit);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // AdLoadTask receives this activity and gets the interstitial's load events.
        mInterstitialAd.setAdListener(new AdLoadTask(this));

    }
    /**
     * Resets the shared player, then loads track songindex only if a network is active or
     * connecting. Otherwise it shows a toast and the player stays reset.
     */
    public   void playTrack(int songindex) {
        stopPlayer();
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = (activeNetwork != null) && (activeNetwork.isConnectedOrConnecting());
        if (isConnected) {

        // The bound is the size of a freshly built list; an index at or past that size skips
        // loading without any message.
        if (songindex < data_showing.buildTrackList().size()) {
            Glide.with(this).load(Track.get(songindex).imageRes).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(albumArt);
            textSubtitle.setText(Track.get(songindex).artist);
            textTitle.setText(Track.get(songindex).title);
            progressBar.setVisibility(View.VISIBLE);
            // Play and seek stay disabled until onPrepared turns them back on, because the player
            // has no duration before it is prepared.
            play.setEnabled(false);
            seekBar.setEnabled(false);
            prepared = false;

            try {
                // setDataSource needs the player in its idle state, which the reset in stopPlayer
                // provides.
                mediaPlayer.setDataSource(Track.get(songindex).link);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                // On failure prepared stays false and the controls stay disabled; the toast shows
                // the exception message.
                Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            play.setImageDrawable(ContextCompat.getDrawable(this, android.R.drawable.ic_media_play));
            play.setOnClickListener(this);
            // A used seek bar is cleared until onPrepared sets its max to the real duration.
            if (seekBar.getProgress()>=1) {
                seekBar.setProgress(0);
                seekBar.setMax(0);
            }

            Log.d("run", "run: ");
            // Each track gets a new ProgressUpdater; the one before it was interrupted in
            // stopPlayer.
            if (updateProgress) {
                this.progressThread = new ProgressUpdater(this);
                progressThread.start();

            }
        }
        }
        else    {
            Toast.makeText(this, "لايوجد انترنت", Toast.LENGTH_SHORT).show();

        }

    }
    /**
     * Asks the player whether it is playing and switches to the other state. The icon, the
     * spinning art and the progress thread follow that state.
     */
    public void togglePlayback() {
        if (!mediaPlayer.isPlaying()){
            Log.d("hmm", "if: ");
            updateProgress=true;
            mediaPlayer.start();
            play.setImageDrawable(ContextCompat.getDrawable(this, android.R.drawable.ic_media_pause));
            // Animator pause and resume exist from API 19, so older devices skip this and the art
            // keeps turning.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                if(rotateAnimator.isPaused())
                    rotateAnimator.resume();
            }
            Log.d("run", "run: ");
            if (updateProgress) {
                // Every resume starts a new ProgressUpdater thread.
                this.progressThread = new ProgressUpdater(this);
                progressThread.start();
            }
        } else {
            if (rotateAnimator.isStarted()&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rotateAnimator.pause();
            }
            Log.d("hmm", "else: ");
            mediaPlayer.pause();
            play.setImageDrawable(ContextCompat.getDrawable(this, android.R.drawable.ic_media_play));
            albumArt.clearAnimation();
        }

    }
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {

            Log.d("prep", "onPrepared: ");

            seekBar.setMax(this.mediaPlayer.getDuration());
            duration = this.mediaPlayer.getDuration();
            currentPosition = this.mediaPlayer.getCurrentPosition();
            Log.d("prep", "updatePosition: ");
            seekBar.setOnSeekBarChangeListener(new SeekListener(this));
            String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(currentPosition),
                    TimeUnit.MILLISECONDS.toMinutes(currentPosition),
                    TimeUnit.MILLISECONDS.toSeconds(currentPosition) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPosition)));
            // For a duration of 185000 ms this gives 3 minutes and 185 - 180 = 5 seconds, so the
            // text is "03:05".
            String hmss = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
            currentTimeView.setText("" + hms);
            durationView.setText("" + hmss);
            progressBar.setVisibility(View.INVISIBLE);
            // A player that was just prepared is not playing, so this call takes the start branch.
            togglePlayback();
            seekBar.setEnabled(true);
            play.setEnabled(true);
            rotateAnimator.start();
            prepared = true;
        }

        catch (Exception e) {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns the shared player to idle so setDataSource can run again, and interrupts the
     * progress thread. It is called before each new track, on back and on destroy.
     */
    public final void stopPlayer(){
        this.prepared=false;
        if(this.progressThread!=null){
            progressThread.interrupt();
        }
        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying())
            {
                this.mediaPlayer.pause();
                this.mediaPlayer.stop();
                this.mediaPlayer.reset();
            }else{
                if (!mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                    this.mediaPlayer.stop();
                    this.mediaPlayer.reset();
                }
            }

        }
        seekBar.setProgress(0);
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        albumArt.clearAnimation();
        play.setImageDrawable(ContextCompat.getDrawable(this, android.R.drawable.ic_media_play));

        // The repeat or shuffle choice runs only when the time label no longer reads "00:00";
        // otherwise a toast is shown instead.
        if ( !currentTimeView.getText().equals("00:00") ) {
            // Repeat alone replays currentIndex and shuffle alone picks a random track. With both
            // on or both off, no new track starts.
            if (repeatOne&&!shuffleOn){
                Toast.makeText(this, ""+currentTimeView.getText(), Toast.LENGTH_SHORT).show();
                Log.d("urls", "onCompletion: "+Track.get(currentIndex).link);
                playTrack(currentIndex);

            }
            else if (!repeatOne && shuffleOn){
                // With a pick of 4, currentIndex becomes 4 and playedCount 5, so Previous and Next
                // still work from the new spot.
                int localRandom1 = new Random().nextInt(trackCount);
                currentIndex = localRandom1;
                playedCount = localRandom1 + 1;
            playTrack(localRandom1);

            }}
        else {
            Toast.makeText(this, "مشكلة في الانترنت", Toast.LENGTH_SHORT).show();
        }
        // Pauses the spin after every completion; the guard keeps the call to API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rotateAnimator.pause();
        }
    }
    @Override
    public boolean onError(MediaPlayer mp, int what,int extra)  {
        Log.d("onErrorplayer", "what "+what+" extra  "+extra);
        // Returning false marks the error as not handled, so MediaPlayer then calls onCompletion.
        return false;
    }
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent)  {
        // The buffered percentage goes straight into the seek bar's secondary progress.
        seekBar.setSecondaryProgress(percent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The ad is shown if it has loaded; playback then stops and the activity finishes
            // either way.
            case R.id.btn_backsong:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                stopPlayer();
                finish();
                break;
            case R.id.btn_shuffle:
                // shuffleOn copies the toggle's checked state for onCompletion to read.
                if(shuffleToggle.isChecked())
                    shuffleOn=true;
                else
                    shuffleOn=false;
                break;
            case R.id.btn_back:
                // From currentIndex 2 and playedCount 3, Previous plays index 1 and leaves
                // playedCount at 2. At playedCount 1 nothing happens.
                if(playedCount > 1) {
                    currentIndex -= 1;
                    playedCount -= 1;
                    playTrack(currentIndex);
                    Toast.makeText(this, "" + currentIndex, Toast.LENGTH_SHORT).show();
                }
                else {
                    return;
                }
                break;
            case R.id.btn_next:
                // With 15 tracks and playedCount 14, Next plays index 14 and sets playedCount to
                // 15. After that, further presses do nothing.
                if(playedCount != Track.size()) {
                    currentIndex += 1;
                    playedCount += 1;
                    playTrack(currentIndex);
                    Toast.makeText(this,""+currentIndex,Toast.LENGTH_SHORT).show();
                }
                else {
                    return;
                }

                break;
            case R.id.btn_rep:
                // repeatOne copies the toggle's checked state for onCompletion to read.
                if(repeatToggle.isChecked())
                    repeatOne=true;
                else
                    repeatOne=false;
                break;
            case R.id.fabplayer:
                togglePlayback();
                break;
        }
    }
    @Override
    public void onDestroy() {
        // The player is stopped and released before the activity goes, so neither the audio nor
        // the native player outlives the screen.
        stopPlayer();
        // A released player cannot be used again, so the field is cleared.
        mediaPlayer.release();
        mediaPlayer = null;
        // The endless animator is ended on API 19 and above so it does not keep running after the
        // view is gone.
        if(rotateAnimator.isStarted() || rotateAnimator.isRunning())
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rotateAnimator.end();
            }
        }
        super.onDestroy();


    }
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
            if(rotateAnimator.isStarted() || rotateAnimator.isRunning())
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    rotateAnimator.end();
                }
        }
        stopPlayer();
        getOnBackPressedDispatcher().onBackPressed();

    }



}
