package app.model;

public class SongItem {
    public String title, artist;
    public int imageRes;
    public String link;

    /**
     * name is stored as artist; image is a drawable resource id passed to setImageResource.
     */
    public SongItem(String title, String name, int image, String link){
        this.title = title;
        this.artist = name;
        this.imageRes = image;
        this.link = link;
    }
}
