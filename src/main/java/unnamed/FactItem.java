package unnamed;

/**
 * An instant suggest: a suggested text, or a fact (a caption, the query it answers, the answer and
 * an optional link).
 */
public class FactItem {
    private final String suggestText;
    private final String caption;
    private final String query;
    private final String factText;
    private final String link;

    public FactItem(String suggestText, String caption, String query, String factText, String link) {
        this.suggestText = suggestText;
        this.caption = caption;
        this.query = query;
        this.factText = factText;
        this.link = link;
    }

    public String getSuggestText() {
        return suggestText;
    }

    /** Empty for a plain suggest; a fact has one. */
    public String getCaption() {
        return caption;
    }

    public String getQuery() {
        return query;
    }

    public String getFactText() {
        return factText;
    }

    public String getLink() {
        return link;
    }
}
