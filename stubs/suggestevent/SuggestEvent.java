package suggestevent;

import java.util.Map;

/** Stand-in for the suggest SDK's text suggest event: the query, its trend name and statistics parameters. */
public class SuggestEvent extends Event {
    public final String query;
    public final String trendName;
    public final Map<String, String> params;

    public SuggestEvent(String sourceName, String query, String trendName, Map<String, String> params) {
        super(sourceName);
        this.query = query;
        this.trendName = trendName;
        this.params = params;
    }

    @Override
    public int getType() {
        return 3;
    }
}
