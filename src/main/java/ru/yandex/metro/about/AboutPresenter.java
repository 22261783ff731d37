package ru.yandex.metro.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import ru.yandex.metro.R;
import ru.yandex.metro.about.model.AboutInfoProvider;

/** The about screen's links: each opens its page, the mail link a letter with the device info. */
public class AboutPresenter {
    private final AboutActivity activity;
    private final AboutInfoProvider model;

    public AboutPresenter(AboutActivity activity, AboutInfoProvider model) {
        this.activity = activity;
        this.model = model;
    }

    void showMoreApps() {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_more_apps_link))));
    }

    void mailToDevs() {
        open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.about_devs_mail)))
                .putExtra(Intent.EXTRA_TEXT, model.getInfo(activity)));
    }

    void showLicense() {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_license_url, Locale.getDefault().getLanguage()))));
    }

    void showPrivacyPolicy() {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_privacy_policy_url, Locale.getDefault().getLanguage()))));
    }

    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing on the device opens it
        }
    }
}
