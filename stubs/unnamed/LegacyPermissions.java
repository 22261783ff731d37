// Stand-in for the maker's old promo library (an R8 name; not in the tree): the permissions of its
// older versions; nothing in the project names any, so none.
package unnamed;

import java.util.ArrayList;

public final class LegacyPermissions extends ArrayList<String> {
}
