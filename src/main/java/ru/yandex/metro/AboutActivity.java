package ru.yandex.metro;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

import ru.yandex.metro.about.AboutPresenter;
import ru.yandex.metro.about.model.AboutInfoProvider;

import unnamed.AboutHelpClickListener;
import unnamed.AboutUpdateClickListener;
import unnamed.BuildInfo;
import unnamed.LogoClickListener;
import unnamed.LogoLongClickListener;

public class AboutActivity extends BaseActivity {

    public static final String CLASS_NAME = AboutActivity.class.getName();

    private final int fixedCount = 5;

    // What AboutActivity_ViewBinding binds and calls (nothing binds this activity): the current about
    // screen's fields and links, the icon's taps counted as the logo's.
    TextView versionTextView;
    TextView copyrightTextView;
    TextView buildNumberView;
    /**
     * Built with the activity during construction, before onCreate, and reused for every link.
     */
    private final AboutPresenter presenter = new AboutPresenter(this, new AboutInfoProvider());
    private final LogoClickListener metroIconClicks = new LogoClickListener(this);

    void onMoreAppsClicked() {
        presenter.showMoreApps();
    }

    void onMailToDevsClicked() {
        presenter.mailToDevs();
    }

    void onLicenseClicked() {
        presenter.showLicense();
    }

    void onPrivacyPolicyClicked() {
        presenter.showPrivacyPolicy();
    }

    void onMetroIconClicked() {
        // Forwards to metroIconClicks, a listener instance separate from the one onCreate sets on
        // the logo view, passing no view.
        metroIconClicks.onClick(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        String version = BuildInfo.getVersionName(this);
        Calendar buildDate = BuildInfo.getBuildDate();
        String buildDateString = BuildInfo.formatDate(buildDate);
        int copyrightYear = buildDate.get(Calendar.YEAR);
        int buildNumber = BuildInfo.getBuildNumber();

        String footerText = getString(R.string.footer_about, version, buildDateString);

        TextView footerView = (TextView) findViewById(R.id.footer_view);
        footerView.setText(footerText);

        String nameText = getString(R.string.app_name_version_build, buildNumber);
        ((TextView) findViewById(R.id.app_name_yandex)).setText(getString(R.string.version_footer_yandex, copyrightYear));
        ((TextView) findViewById(R.id.app_name)).setText(nameText);

        Button updateCatalogButton = (Button) findViewById(R.id.about_update);
        Button showHelpButton = (Button) findViewById(R.id.about_help);
        // setOutlineProvider exists from API 21 (Lollipop); a null provider gives the buttons no
        // outline, so they cast no elevation shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updateCatalogButton.setOutlineProvider(null);
            showHelpButton.setOutlineProvider(null);
        }
        updateCatalogButton.setOnClickListener(new AboutUpdateClickListener(this));
        showHelpButton.setOnClickListener(new AboutHelpClickListener(this));

        // Long press and tap get separate listener objects on the same logo view.
        findViewById(R.id.logo).setOnLongClickListener(new LogoLongClickListener(this));

        findViewById(R.id.logo).setOnClickListener(new LogoClickListener(this));
    }


}
