package suggestevent;

/**
 * Stand-in for the suggest SDK's suggest event (a row the user picked): its kind (1 navigation,
 * 2 fact, 3 text suggest, 6 application, 7 word text, as the popup's presenter reads them) and the
 * source that gave it.
 */
public abstract class Event {
    public final String sourceName;

    protected Event(String sourceName) {
        this.sourceName = sourceName;
    }

    public abstract int getType();
}
