// Stand-in for the maker's old promo library (an R8 name; not in the tree): a check of one of the
// host's components that answers the library's intents.
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public interface ComponentHandler {
    void handle(Context context, ResolveInfo component);
}
