/*
 * Shows a promotional screen built from the PromoData parcelable passed in the launching intent's
 * extras under "promo_data", and passes user actions to a presenter. onCreate builds the presenter
 * with the statistics dependency. The activity attaches itself as the presenter's view in onResume
 * and detaches in onPause, so the view is registered only between those two calls. The presenter
 * drives the screen through the PromoView callbacks: showPromo fills the image, texts and buttons,
 * showMarketNotFound shows a toast and finishPromo closes the activity.
 */
package ru.yandex.searchlib.promo;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ru.yandex.searchlib.Dependencies;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.util.ViewUtils;

public class PromoActivity extends AppCompatActivity implements PromoView {
    private static final String TAG = PromoActivity.class.getSimpleName();

    /**
     * Created in onCreate only when promo data is present; the lifecycle methods and both button
     * handlers call into it.
     */
    @NonNull
    PromoPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchlib_promo_activity);

        final Bundle extras = getIntent().getExtras();
        // finish() only schedules the close, so the return stops the rest of onCreate from running
        // without data.
        if (extras == null || !extras.containsKey("promo_data")) {
            finish();
            return;
        }

        // The key can exist yet map to null, which is why a second null check follows.
        final PromoData promoData = extras.getParcelable("promo_data");
        if (promoData == null) {
            finish();
        } else {
            presenter = new PromoPresenterImpl(Dependencies.getStatistics(), promoData);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back press reports true to closePromo, while the "not interested" button reports
        // false, so the presenter can tell these two ways of leaving apart.
        presenter.closePromo(true);
    }

    @Override
    public void showPromo(@NonNull final PromoData promoData) {
        final ImageView imageView = (ImageView) ViewUtils.findView(this, R.id.promo_image);
        // A resource id of 0 means there is no image, so the view is hidden with GONE and takes no
        // space in the layout.
        if (promoData.getImageResource() != 0) {
            imageView.setImageResource(promoData.getImageResource());
        } else {
            imageView.setVisibility(View.GONE);
        }

        final TextView headText = (TextView) ViewUtils.findView(this, R.id.head_text);
        headText.setText(promoData.getHeadText());

        final TextView subText = (TextView) ViewUtils.findView(this, R.id.sub_text);
        // TextUtils.isEmpty treats both null and "" as empty, and either case hides the sub text.
        if (!TextUtils.isEmpty(promoData.getSubText())) {
            subText.setText(promoData.getSubText());
        } else {
            subText.setVisibility(View.GONE);
        }

        // After inflate() the stub removes itself from the hierarchy, so a later showPromo call
        // finds null here and reuses the buttons that are already inflated.
        final ViewStub viewStub = (ViewStub) findViewById(R.id.opt_mode_buttons);
        if (viewStub != null) {
            viewStub.setLayoutResource(R.layout.searchlib_splashscreen_opt_in_buttons);
            viewStub.inflate();
        }

        final View notInterestedButton = ViewUtils.findView(this, R.id.button_not_interested);
        notInterestedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                presenter.closePromo(false);
            }
        });
        final Button positiveButton = (Button) ViewUtils.findView(this, R.id.button_positive);
        // The positive button's text from the inflated opt-in layout is replaced by the download
        // label.
        positiveButton.setText(getString(R.string.searchlib_promo_download_button));
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                presenter.download();
            }
        });
    }

    @Override
    public void showMarketNotFound() {
        Toast.makeText(this, R.string.android_market_not_found, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finishPromo() {
        finish();
    }
}
