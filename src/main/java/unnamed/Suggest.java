package unnamed;

/** One answer of the older suggest server: its text and, for a link, its address. */
public class Suggest {
    public final String text;
    public final String url;

    public Suggest(String text, String url) {
        this.text = text;
        this.url = url;
    }
}
