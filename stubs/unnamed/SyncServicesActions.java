// Stand-in for the maker's old promo library (an R8 name; not in the tree): the actions of the
// sync services that the library starts (those its ServiceUtils and YPLService name).
package unnamed;

import java.util.HashSet;

public final class SyncServicesActions extends HashSet<String> {
    public SyncServicesActions() {
        add("com.yandex.promolib.intent.action.YPLSynchronizingAdsService");
        add("com.yandex.promolib.intent.action.YPLCleanupAdsService");
        add("com.yandex.promolib.intent.action.YPLBackupDataService");
    }
}
