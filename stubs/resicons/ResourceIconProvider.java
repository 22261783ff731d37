// Stand-in for the suggest SDK's ResourceIconProvider (the maker's outside code; not served): icons given as resources; none here
package resicons;


import android.content.Context;

import icon.IconProvider;
import sizes.SizeProvider;

public class ResourceIconProvider implements IconProvider {
    public final Context context;
    public final SizeProvider sizeProvider;

    public ResourceIconProvider(Context context, SizeProvider sizeProvider) {
        this.context = context;
        this.sizeProvider = sizeProvider;
    }
}
