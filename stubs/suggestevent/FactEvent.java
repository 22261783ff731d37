package suggestevent;

import java.util.Map;

/** Stand-in for the suggest SDK's fact suggest event: the query and statistics parameters. */
public class FactEvent extends Event {
    public final String query;
    public final Map<String, String> params;

    public FactEvent(String sourceName, String query, Map<String, String> params) {
        super(sourceName);
        this.query = query;
        this.params = params;
    }

    @Override
    public int getType() {
        return 2;
    }
}
