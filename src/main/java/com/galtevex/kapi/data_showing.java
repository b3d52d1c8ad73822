package com.galtevex.kapi;

import android.app.Application;

import app.model.SongItem;

import java.util.ArrayList;

public class data_showing extends Application {

    public static String bannerAdUnit= "YOUR_BANNER_AD_UNIT_ID";
    public static String  interstitialAdUnit= "YOUR_INTERSTITIAL_AD_UNIT_ID";


    /**
     * Builds a new list on every call, and the list position is the index other screens use for a
     * track. usong.playTrack calls this once per track to check an index, so it should stay
     * cheap. Its size must also match the list usong keeps. Each entry has an id, a label, a
     * drawable and a stream location. usong reads imageRes, artist, title and link from each
     * entry.
     */
    public static ArrayList<SongItem> buildTrackList() {
        ArrayList<SongItem> players = new ArrayList<>();
        players.add(new SongItem("FNF_1","Track 1", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/wjofgqokrl/02.%20Gettin%27%20Freaky.mp3"));
        players.add(new SongItem("FNF_2", "Track 2", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/vfhlemjqao/01.%20HaxeFlixel%20Logo.mp3"));
        players.add(new SongItem("FNF_3", "Track 3", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/uicndskryd/03.%20Tutorial.mp3"));
        players.add(new SongItem("FNF_4", "Track 4", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/dlmvnuvlmb/04.%20Bopeebo.mp3"));
        players.add(new SongItem("FNF_5", "Track 5", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/ndspfdzzac/05.%20Fresh.mp3"));
        players.add(new SongItem("FNF_6", "Track 6", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/vljznbemst/10.%20Pico.mp3"));
        players.add(new SongItem("FNF_7", "Track 7", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/rhwneenkda/09.%20Monster.mp3"));
        players.add(new SongItem("FNF_8", "Track 8", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/jdaivhmdid/07.%20Spookeez.mp3"));
        players.add(new SongItem("FNF_9", "Track 9", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/qmcavrxinr/06.%20Dad%20Battle.mp3"));
        players.add(new SongItem("FNF_10", "Track 10", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/tolqjleqeo/11.%20Philly%20Nice.mp3"));
        players.add(new SongItem("FNF_11", "Track 11", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/mrdsxvmugt/12.%20Blammed.mp3"));
        players.add(new SongItem("FNF_12", "Track 12", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/aiwkkwtupd/13.%20Satin%20Panties.mp3"));
        players.add(new SongItem("FNF_13", "Track 13", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/kvbbvmzjrl/38.%20Dad%20Battle%20%28Instrumental%29.mp3"));
        players.add(new SongItem("FNF_14", "Track 14", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/oeempoimym/39.%20Spookeez%20%28Instrumental%29.mp3"));
        players.add(new SongItem("FNF_15", "Track 15", R.drawable.imgname, "https://vgmsite.com/soundtracks/friday-night-funkin-ost-flash/gkhnigrbdm/42.%20Pico%20%28Instrumental%29.mp3"));

        return players;
    }

}
