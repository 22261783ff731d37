package suggestevent;

import android.net.Uri;

import java.util.Map;

/** Stand-in for the suggest SDK's navigation suggest event: the address it opens, the query and statistics parameters. */
public class NavigationEvent extends Event {
    public final Uri url;
    public final String query;
    public final Map<String, String> params;

    public NavigationEvent(String sourceName, Uri url, String query, Map<String, String> params) {
        super(sourceName);
        this.url = url;
        this.query = query;
        this.params = params;
    }

    @Override
    public int getType() {
        return 1;
    }
}
