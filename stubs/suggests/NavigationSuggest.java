// Stand-in for the suggest SDK's navigation suggest (the maker's outside code; R8 left it as
// suggests.NavigationSuggest): an address to open, as typed (urlText) and as a link (url).
package suggests;

import android.net.Uri;

public class NavigationSuggest extends BaseSuggest {
    public final String urlText;
    public final Uri url;
    public final int type;

    public NavigationSuggest(String text, String urlText, Uri url, double weight, String serverSource,
                             String sourceType, boolean deletable, boolean insertable, int type) {
        super(text, weight, serverSource, sourceType, deletable, insertable);
        this.urlText = urlText;
        this.url = url;
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
