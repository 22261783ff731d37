package unnamed;

import android.content.Context;

/**
 * Stand-in for the maker's old promo library (not in the tree): picks which app with the library
 * backs up the data of a package; with no other such app here, it is this one.
 */
public final class PackageResolver {
    private PackageResolver() {
    }

    public static String resolve(Context context, String packageName) {
        return context.getPackageName();
    }
}
