package ru.yandex.searchlib.promo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;

/**
 * Shows the promo to an attached view and reports what the user does with it. Download opens the
 * promo's tracking address (the app store's page) from the view, which is the screen; without an
 * app store the view says so and stays.
 */
public class PromoPresenterImpl implements PromoPresenter {
    public final MetricaLogger statistics;
    public final PromoData promoData;
    public PromoView view;

    public PromoPresenterImpl(MetricaLogger statistics, PromoData promoData) {
        this.statistics = statistics;
        this.promoData = promoData;
    }

    @Override
    public void attachView(PromoView view) {
        this.view = view;
        view.showPromo(promoData);
        report("searchlib_promo_shown", null);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void closePromo(boolean back) {
        report("searchlib_promo_closed", back ? "back" : "not_interested");
        if (view != null) {
            view.finishPromo();
        }
    }

    @Override
    public void download() {
        try {
            ((Context) view).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(promoData.getTrackingUrl())));
        } catch (ActivityNotFoundException e) {
            view.showMarketNotFound();
            return;
        }
        report("searchlib_promo_download", null);
        view.finishPromo();
    }

    private void report(String event, String action) {
        ParamsBuilder params = MetricaLogger.createParams(2);
        params.params.put("package", promoData.getPackageName());
        if (action != null) {
            params.params.put("action", action);
        }
        statistics.report(event, params);
    }
}
