package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import ru.yandex.metro.R;

/** The taxi promo's button: reports the tap, opens the taxi link and closes the promo. */
public final class TaxiPromoOpenListener implements View.OnClickListener {
    private final Activity activity;

    public TaxiPromoOpenListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.report(AnalyticsEvent.TAXI_BANNER_CLICKED);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.taxi_promo_link))));
        } catch (ActivityNotFoundException ignored) {
            // no app opens the link: the promo just closes
        }
        activity.finish();
    }
}
