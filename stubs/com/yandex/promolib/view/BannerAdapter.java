// Stand-in for the maker's old promo library (not in the tree): a banner's view and its lifecycle.
package com.yandex.promolib.view;

import android.app.Activity;
import android.view.View;

public interface BannerAdapter {
    boolean isValid();

    void show(Activity activity);

    View getView();

    void pause();

    void destroy();

    boolean getExposureState();
}
