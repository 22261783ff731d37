package unnamed;

/** A suggested row of the older search screen (a query, an app, a contact, a message). */
public abstract class SuggestItem extends SearchItem {
    public SuggestItem() {
    }

    public SuggestItem(String title) {
        super(title);
    }

    public SuggestItem(String title, String url) {
        super(title, url);
    }
}
