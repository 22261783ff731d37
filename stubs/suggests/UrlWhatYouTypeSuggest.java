// Stand-in for the suggest SDK's "URL what you type" suggest (the maker's outside code; R8 left it
// as suggests.UrlWhatYouTypeSuggest): the typed text offered as the address it spells (type 5, a
// guess).
package suggests;

import android.net.Uri;

public class UrlWhatYouTypeSuggest extends NavigationSuggest {
    public UrlWhatYouTypeSuggest(String text, String url, double weight, String serverSource,
                                 String sourceType, boolean deletable, boolean insertable) {
        super(text, url, Uri.parse(url), weight, serverSource, sourceType, deletable, insertable, 5);
    }
}
