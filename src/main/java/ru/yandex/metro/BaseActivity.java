/*
 * Base for the app's activities: it shows the action bar's up arrow and treats it as Back. It also
 * reports each resume and pause to the metrics session and to ActivityTracker, and records whether
 * the activity is in the foreground.
 */
package ru.yandex.metro;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;

import unnamed.ActivityTracker;
import unnamed.MetricaSession;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
    /**
     * True from onResume until the next onPause; false before the first resume.
     */
    private boolean mIsActivityVisible;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only when the theme supplies an action bar; activities without one skip this.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MetricaSession.resume(BaseActivity.this, getString(R.string.appmetrica_api_key));

        ActivityTracker.activityResumed(this);

        mIsActivityVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        MetricaSession.pause(BaseActivity.this, getString(R.string.appmetrica_api_key));

        ActivityTracker.activityPaused(this);

        mIsActivityVisible = false;
    }

    protected void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up acts like Back, returning to the previous activity on the stack rather than
                // to a declared parent.
                onBackPressed();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public boolean isActivityVisible() {
        return mIsActivityVisible;
    }
}
