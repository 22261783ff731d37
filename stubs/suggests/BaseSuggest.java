// Stand-in for the suggest SDK's suggest model (the maker's outside code; R8 left it as
// suggests.BaseSuggest): one suggestion with its text, weight and sources.
package suggests;

public abstract class BaseSuggest {
    public final String text;
    public final double weight;
    public final String serverSource;
    public final String sourceType;
    public final boolean deletable;
    public final boolean insertable;

    public BaseSuggest(String text, double weight, String serverSource, String sourceType,
                       boolean deletable, boolean insertable) {
        this.text = text;
        this.weight = weight;
        this.serverSource = serverSource;
        this.sourceType = sourceType;
        this.deletable = deletable;
        this.insertable = insertable;
    }

    /** 0 a word, 1 a navigation by typed address, 2 a fact, 3 a text, 4 and 5 other navigations. */
    public abstract int getType();

    public String getText() {
        return text;
    }
}
