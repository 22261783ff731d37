/*
 * Base activity for the sign-in screens. It applies the locale when attached, fetches the account
 * helper and event reporter from the DI component in onCreate, and asks for an experiments
 * refresh. Each onResume submits a background task whose handle onPause cancels; it also handles
 * the up button and an optional close animation on finish.
 */
package com.yandex.passport.internal.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.dispatch7.DispatchAdapter;
import app.driving.summary.CallbackAdapter;
import app.tasks.DispatchCallable;

import com.yandex.passport.R;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.internal.AnimationTheme;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.flags.experiments.UpdatePeriod;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.legacy.lx.ExecutorTask;
import com.yandex.passport.legacy.lx.CallableTask;
import com.yandex.passport.legacy.lx.TaskHandle;

import java.util.ArrayList;

public abstract class BaseAuthActivity extends AppCompatActivity {
    /**
     * Null until onCreate runs.
     */
    public AndroidAccountManagerHelper accountManagerHelper;
    public EventReporter eventReporter;
    /**
     * Replaced on every onResume; null before the first resume.
     */
    public TaskHandle subscription;

    @Override
    public final void attachBaseContext(Context context) {
        LocaleHelper localeHelper = PassportDi.getInstance().getLocaleHelper();
        // The wrapped context is handed to super, and the locale is applied to the activity itself
        // only after it has been attached.
        super.attachBaseContext(localeHelper.applyLocale(context));
        localeHelper.applyLocale(this);
    }

    /**
     * Subclasses override this; null keeps the system's default close animation.
     */
    public AnimationTheme getActivityTransition() {
        return null;
    }

    /**
     * Enables the up arrow on both the support and the framework action bar, then replaces the
     * icon on the support bar only.
     */
    public final void setupBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Back icon comes from the theme, falling back to the default drawable.
            Resources.Theme theme = getTheme();
            int[] attrs = {R.attr.passportBackButtonDrawable};
            // Used when the theme does not define passportBackButtonDrawable.
            int fallbackDrawable = R.drawable.passport_back;
            TypedArray array = theme.obtainStyledAttributes(attrs);
            Drawable drawable;
            try {
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, array.getResourceId(0, fallbackDrawable));
            } finally {
                // Recycled in finally, so the TypedArray is released even if loading the drawable
                // throws.
                array.recycle();
            }
            supportActionBar.setHomeAsUpIndicator(drawable);
        }
    }

    public final void finish() {
        // overridePendingTransition only takes effect when called right after finish, so
        // super.finish comes first.
        super.finish();
        AnimationTheme activityTransition = getActivityTransition();
        if (activityTransition != null) {
            overridePendingTransition(activityTransition.closeBackEnterAnimation, activityTransition.closeBackExitAnimation);
        }
    }

    /**
     * Reaches AppCompatActivity's handling, skipping the home handling below and any subclass
     * override.
     */
    public final boolean callSuperOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PassportProcessGlobalComponent passportProcessGlobalComponent = PassportDi.getInstance();
        this.accountManagerHelper = passportProcessGlobalComponent.getAndroidAccountManagerHelper();
        this.eventReporter = passportProcessGlobalComponent.getAnalyticsReporter();
        // Asks the updater to refresh the PRODUCTION experiments if a DAILY period has passed;
        // this runs on every onCreate.
        passportProcessGlobalComponent.getExperimentsUpdater().updateIfDaysHavePassed(UpdatePeriod.DAILY, Environment.PRODUCTION);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // With two back stack entries, one is popped and true is returned; with none, the activity
        // finishes and super's result is still returned.
        if (menuItem.getItemId() == android.R.id.home) {
            // Pops the back stack when it has entries, otherwise closes the activity.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.popBackStack();
                return true;
            }
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        TaskHandle asyncSubscription = this.subscription;
        if (asyncSubscription != null) {
            // Cancels the task started in the last onResume.
            asyncSubscription.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task is submitted on every resume, and its handle is kept so onPause can cancel
        // it.
        this.subscription = new ExecutorTask(new CallableTask(new DispatchCallable(13, this))).submit(new CallbackAdapter(4, this), new DispatchAdapter(17));
    }
}
