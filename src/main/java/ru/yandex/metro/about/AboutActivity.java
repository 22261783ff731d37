package ru.yandex.metro.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Calendar;

import ru.yandex.metro.BaseActivity;
import ru.yandex.metro.R;
import ru.yandex.metro.about.model.AboutInfoProvider;

public class AboutActivity extends BaseActivity {

    public static final String CLASS_NAME = AboutActivity.class.getName();

    @BindView(R.id.version_name)
    TextView versionTextView;
    @BindView(R.id.copyright)
    TextView copyrightTextView;
    @BindView(R.id.build_name)
    TextView buildNumberView;

    @NonNull
    private final AboutInfoProvider model = new AboutInfoProvider();
    /**
     * Fields initialize in declaration order, so model is already set when the presenter receives
     * it.
     */
    @NonNull
    private final AboutPresenter presenter = new AboutPresenter(this, model);
    /**
     * Starts as EMPTY so that onDestroy can call unbind even if binding never ran.
     */
    @NonNull
    private Unbinder unbinder = Unbinder.EMPTY;

    /**
     * Counts taps on the icon since the views were last filled; bindInfo resets it to zero.
     */
    private int clickCount;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        unbinder = ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because bindInfo writes into the bound TextViews.
        bindInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void bindInfo() {
        final String version = model.getVersion(this);

        final Calendar calendar = model.getBuildCalendar();
        final int year = model.getBuildCalendar().get(Calendar.YEAR);
        final String build = model.formatBuildDate(calendar);
        final String number = model.getBuildNumber();
        // The version string takes two arguments, the version name and the formatted build date.
        versionTextView.setText(getString(R.string.version, version, build));
        copyrightTextView.setText(getString(R.string.copyright_string, year));
        buildNumberView.setText(getString(R.string.build, number) + " release");

        clickCount = 0;
        buildNumberView.setVisibility(View.GONE);
    }

    @OnClick(R.id.more_apps)
    void onMoreAppsClicked() {
        presenter.showMoreApps();
    }

    @OnClick(R.id.mail_to_devs)
    void onMailToDevsClicked() {
        presenter.mailToDevs();
    }

    @OnClick(R.id.license)
    void onLicenseClicked() {
        presenter.showLicense();
    }

    @OnClick(R.id.privacy_policy)
    void onPrivacyPolicyClicked() {
        presenter.showPrivacyPolicy();
    }

    // Every fifth tap on the icon copies the app info to the clipboard.
    @OnClick(R.id.metro_icon)
    void onMetroIconClicked() {
        clickCount++;
        // Taps 5, 10, 15 and so on copy the info, while taps 1 to 4 only raise the count. Taps
        // that the debouncing listener drops are never counted.
        if (clickCount % 5 == 0) {
            final String info = model.getInfo(this);
            final Toast toast = Toast.makeText(this, "Info in clipboard", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            final ClipData clip = ClipData.newPlainText("info", info);
            clipboard.setPrimaryClip(clip);
        }
    }

}
