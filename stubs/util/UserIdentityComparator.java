// Stand-in for the suggest SDK's UserIdentityComparator (the maker's outside code; not served): the order of users: by uuid, device id, uid, token
package util;


import com.yandex.suggest.UserIdentity;

import java.util.Comparator;

public final class UserIdentityComparator implements Comparator<UserIdentity> {
    public static final UserIdentityComparator INSTANCE = new UserIdentityComparator();

    @Override
    public int compare(UserIdentity a, UserIdentity b) {
        int result = compare(a.uuid, b.uuid);
        if (result == 0) {
            result = compare(a.deviceId, b.deviceId);
        }
        if (result == 0) {
            result = compare(a.passportUid, b.passportUid);
        }
        return result != 0 ? result : compare(a.oAuthToken, b.oAuthToken);
    }

    private static int compare(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }
}
