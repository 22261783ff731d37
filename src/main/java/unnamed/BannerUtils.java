package unnamed;

import android.content.Context;

import com.yandex.promolib.BannerData;
import com.yandex.promolib.NativeTextLayout;

/** Helpers of the older main activity for the promo library's banners. */
public final class BannerUtils {
    private BannerUtils() {
    }

    /** A banner for the log: its type. */
    public static String describe(BannerData data) {
        return data == null ? "no banner" : "banner of type " + data.getType();
    }

    /** The native view of a text banner. */
    public static NativeTextLayout createNativeTextLayout(Context context) {
        return new NativeTextLayout(context);
    }
}
