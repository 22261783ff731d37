package suggestevent;

/** Stand-in for the suggest SDK's word suggest event (a word put in the query field; kind 7, a guess). */
public class WordTextEvent extends Event {
    public WordTextEvent(String sourceName) {
        super(sourceName);
    }

    @Override
    public int getType() {
        return 7;
    }
}
