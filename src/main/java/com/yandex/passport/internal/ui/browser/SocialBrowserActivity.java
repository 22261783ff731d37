/*
 * Opens a browser for the URI in the starting intent's data and later receives the outcome through
 * onNewIntent. onCreate asks BrowserLauncher for a target and reports one of four events:
 * TARGET_FOUND; TARGET_NOT_FOUND, after which it cancels and finishes; NULL_DATA, after which it
 * finishes; or RECREATED. onNewIntent turns the EXTRA_URI extra into RESULT_OK with that URI as
 * data, or into RESULT_CANCELED when the extra is absent, and then finishes. Between onResume and
 * onPause, pendingTask is posted on the shared handler and is exposed through the static
 * pendingRef.
 */
package com.yandex.passport.internal.ui.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.yandex.passport.common.browser.BrowserLauncher;
import com.yandex.passport.common.browser.BrowserTarget;
import com.yandex.passport.common.url.UrlHolder;
import com.yandex.passport.internal.analytics.ReporterEvent;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.di.PassportDi;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.Result;

/**
 * Transparent activity that opens the given url in a browser.
 * Gets results back via onNewIntent.
 */
public class SocialBrowserActivity extends Activity {

    public static final String EXTRA_URI = "uri";
    /**
     * Static, so every instance posts to the same Handler; the no-argument constructor ties it to
     * the looper of the thread that initializes this class.
     */
    public static final Handler handler = new Handler();
    public final BrowserTaskRunnable pendingTask = new BrowserTaskRunnable(0, this);
    /**
     * Set only while an instance is resumed and null after onPause; the weak reference keeps this
     * static field from holding the task alive.
     */
    public static WeakReference<BrowserTaskRunnable> pendingRef;

    public SocialBrowserReporter reporter;

    /**
     * Puts the URL in the intent data, which is where onCreate reads it; EXTRA_URI is used only
     * for the reply.
     */
    public static Intent createIntent(Context context, Uri url) {
        Intent intent = new Intent(context, SocialBrowserActivity.class);
        intent.setData(url);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reporter = PassportDi.getInstance().getSocialBrowserReporter();
        // A non-null bundle means the system recreated the activity, so no new browser lookup is
        // made.
        if (savedInstanceState == null) {
            if (getIntent().getData() == null) {
                // we can not do anything without browser url
                // in this case just close activity
                reporter.report(ReporterEvent.NULL_DATA,
                        new Pair[]{new Pair<>("task_id", String.valueOf(getTaskId()))});
                finish();
            } else {
                Uri uri = getIntent().getData();
                // either the package name of the opened browser or a failure
                Object launchResult = BrowserLauncher.getTarget(this, UrlHolder.Companion.parse(uri));
                if (!(launchResult instanceof Result.Failure)) {
                    launchResult = new BrowserTarget((String) launchResult);
                }
                // A Failure becomes null here, which leads to the TARGET_NOT_FOUND branch.
                BrowserTarget target = (BrowserTarget) (launchResult instanceof Result.Failure ? null : launchResult);
                if (target == null) {
                    reporter.report(ReporterEvent.TARGET_NOT_FOUND,
                            new Pair[]{new Pair<>("error", Log.getStackTraceString(new ActivityNotFoundException()))});
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                } else {
                    String packageName = target.packageName;
                    // A null package name is reported as the text "null"; the activity then stays
                    // open until onNewIntent arrives.
                    reporter.report(ReporterEvent.TARGET_FOUND, new Pair[]{
                            new Pair<>("target_package_name", packageName == null ? "null" : packageName),
                            new Pair<>("task_id", String.valueOf(getTaskId()))});
                }
            }
        } else {
            reporter.report(ReporterEvent.RECREATED,
                    new Pair[]{new Pair<>("task_id", String.valueOf(getTaskId()))});
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri result = intent.getParcelableExtra(EXTRA_URI);
        // A reply intent without the extra is treated as a cancellation.
        if (result == null) {
            setResult(Activity.RESULT_CANCELED);
            reporter.report(ReporterEvent.CANCELED,
                    new Pair[]{new Pair<>("task_id", String.valueOf(getTaskId()))});
        } else {
            Intent data = new Intent();
            data.setData(result);
            setResult(Activity.RESULT_OK, data);
            reporter.report(ReporterEvent.SUCCESS,
                    new Pair[]{new Pair<>("task_id", String.valueOf(getTaskId()))});
        }
        finish();
    }

    @Override
    public final void onPause() {
        pendingRef = null;
        // Drops pendingTask if it is still queued, so it cannot run on a paused activity.
        handler.removeCallbacks(pendingTask);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        pendingRef = new WeakReference<>(pendingTask);
        // Posted on every resume, so pendingTask can run once per resume rather than once per
        // launch.
        handler.post(pendingTask);
    }
}
