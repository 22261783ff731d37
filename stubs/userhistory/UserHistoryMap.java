// Stand-in for the suggest SDK's history of all users (the maker's outside code; R8 left it as
// userhistory.UserHistoryMap): one buffer per user, each keeping at most {@code config} entries.
package userhistory;

import java.util.HashMap;
import java.util.Map;

import com.yandex.suggest.UserIdentity;

public class UserHistoryMap {
    public final int config;
    public final Map<UserIdentity, UserHistoryBuffer> buffers = new HashMap<>();

    public UserHistoryMap(int config) {
        this.config = config;
    }
}
