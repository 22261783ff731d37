// Stand-in for the suggest SDK's text suggest (the maker's outside code; R8 left it as
// suggests.TextSuggest): a text to search for, of type 3 (0 for a word).
package suggests;

public class TextSuggest extends BaseSuggest {
    public final int type;

    public TextSuggest(String text, double weight, String serverSource, String sourceType,
                       boolean deletable, boolean insertable, int type) {
        super(text, weight, serverSource, sourceType, deletable, insertable);
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
