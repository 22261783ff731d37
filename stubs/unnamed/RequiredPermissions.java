// Stand-in for the maker's old promo library (an R8 name; not in the tree): the permissions the
// library needs: the network, as it downloads campaigns and sends reports.
package unnamed;

import java.util.ArrayList;

public final class RequiredPermissions extends ArrayList<String> {
    public RequiredPermissions() {
        add("android.permission.INTERNET");
    }
}
