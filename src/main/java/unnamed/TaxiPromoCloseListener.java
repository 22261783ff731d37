package unnamed;

import android.app.Activity;
import android.view.View;

/** The taxi promo's close button: closes the promo as Back does. */
public final class TaxiPromoCloseListener implements View.OnClickListener {
    private final Activity activity;

    public TaxiPromoCloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
