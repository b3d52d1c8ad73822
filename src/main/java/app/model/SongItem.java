package app.model;

public class SongItem {
    public String title, artist;
    public int imageRes;
    public String link;

    /**
     * imageRes is a drawable resource id passed to setImageResource.
     */
    public SongItem(String title, String artist, int imageRes, String link){
        this.title = title;
        this.artist = artist;
        this.imageRes = imageRes;
        this.link = link;
    }
}
