/*
 * Builds one intent per about-screen link from string resources and starts each through a single
 * helper.
 */
package ru.yandex.metro.about;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import ru.yandex.metro.R;
import ru.yandex.metro.about.model.AboutInfoProvider;

/** The about screen's links: each opens its page, the mail link a letter with the device info. */
public class AboutPresenter {
    private final Activity activity;
    private final AboutInfoProvider model;

    public AboutPresenter(Activity activity, AboutInfoProvider model) {
        this.activity = activity;
        this.model = model;
    }

    public void showMoreApps() {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_more_apps_link))));
    }

    public void mailToDevs() {
        // ACTION_SENDTO with a mailto: uri offers only mail apps, and the model's app and device
        // info goes into the letter's body text.
        open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.about_devs_mail)))
                .putExtra(Intent.EXTRA_TEXT, model.getInfo(activity)));
    }

    public void showLicense() {
        // The device's current language code fills the URL's format argument, so a device set to
        // Russian gets "ru". The privacy policy link below does the same.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_license_url, Locale.getDefault().getLanguage()))));
    }

    public void showPrivacyPolicy() {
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
