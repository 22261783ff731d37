// Stand-in for the maker's old promo library (an R8 name; not in the tree): the class names of
// sync services of its older versions that a manifest must drop; nothing in the project names any, so none.
package unnamed;

import java.util.HashSet;

public final class DeprecatedSyncServices extends HashSet<String> {
}
