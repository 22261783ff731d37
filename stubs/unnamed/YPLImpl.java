/*
 * The first configuration applied is stored statically, and each later one is overlapped onto it
 * under the class lock; the activity and content methods have empty bodies.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yandex.promolib.YPLBannerListener;
import com.yandex.promolib.YPLConfig;
import com.yandex.promolib.YPLConfiguration;

/** Stand-in for the maker's old promo library's engine (not in the tree): keeps the configuration; shows no banner. */
public final class YPLImpl {
    public static volatile YPLConfiguration currentConfiguration;
    private final PromolibraryTracker tracker = new PromolibraryTracker();

    public YPLImpl(Application application, YPLConfig config) {
    }

    public static synchronized void applyConfiguration(YPLConfiguration configuration) {
        if (currentConfiguration == null) {
            currentConfiguration = configuration;
        } else {
            currentConfiguration.overlapByConfig(configuration);
        }
    }

    public void activateContent(Activity activity) {
    }

    public void activateContent(Activity activity, YPLBannerListener listener) {
    }

    public void deactivateContent(Activity activity) {
    }

    public PromolibraryTracker getPromolibraryTracker() {
        return tracker;
    }

    public void rollBackTimeLeftToThePast() {
    }
}
