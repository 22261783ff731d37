package unnamed;

import com.yandex.promolib.NativeBannerListener;

import ru.yandex.metro.MainActivity;

/** The older main activity's listener of a native promo banner; the promo library calls no member of it. */
public final class NativeBannerAdapter implements NativeBannerListener {
    private final MainActivity activity;

    public NativeBannerAdapter(MainActivity activity) {
        this.activity = activity;
    }
}
