// Stand-in for the maker's old promo library's request queue (an R8 name; not in the tree): the
// reports it would send to the library's server are kept, in order; no server is here.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RequestQueue {
    private final List<String[]> requests = new ArrayList<>();

    public synchronized void add(String kind, String target) {
        requests.add(new String[] {kind, target});
    }
}
