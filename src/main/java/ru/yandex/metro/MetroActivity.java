/*
 * Shows a splash fragment on a fresh launch, then swaps in the main fragment, and sends the back
 * button to the main fragment's back handler while it can go back. onCreate records when the
 * splash appeared, scheduleSplashEnd posts a delayed message to a handler whose callback is given
 * this activity, and showMainFragment removes the splash by tag before adding the main fragment.
 */
package ru.yandex.metro;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;

import unnamed.AppLog;
import unnamed.SplashHandlerCallback;
import unnamed.MainFragment;
import unnamed.SplashHost;
import unnamed.SplashFragment;
import unnamed.NavigationHost;

public class MetroActivity extends BaseActivity implements SplashHost, NavigationHost {
    private static final String TAG = MetroActivity.class.getName();
    private long splashStartTime;
    private Handler handler = new Handler(new SplashHandlerCallback(this));

	public static void applyBackground(MetroActivity activity) {
		activity.setWindowBackground();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // A restored activity skips the splash and gets the plain window background, while a fresh
        // launch sets a theme, which has to happen before super.onCreate.
        if (savedInstanceState != null) {
			setWindowBackground();
        } else {
	        setTheme(2131689603);
        }
        super.onCreate(savedInstanceState);

		hideActionBar();
		setContentView(2130903075);

		// After a restore the fragment manager brings back its own fragments, so the splash is
		// added only on a fresh start.
		if (savedInstanceState == null) {
			splashStartTime = System.currentTimeMillis();
			getSupportFragmentManager().beginTransaction().add(R.id.splash_container, new SplashFragment(), SplashFragment.class.getName()).commit();
		}
	}


    @Override
    public void showMainFragment() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(SplashFragment.class.getName());
        if (f != null) {
		    getSupportFragmentManager().beginTransaction().remove(f).commit();
	    }
	    getSupportFragmentManager().beginTransaction().add(R.id.main_container, new MainFragment(), MainFragment.class.getName()).commit();
    }

    @Override
    public void scheduleSplashEnd() {
        // Keep the splash screen visible for at least one second in total
        long splashDelay = Math.max(0L, 1000L - (System.currentTimeMillis() - splashStartTime));
        AppLog.debug(TAG, "Splash time: " + splashDelay);
        // For example, 300 ms after onCreate the delay is 700, and after 1500 ms it clamps to 0.
        handler.sendEmptyMessageDelayed(0, splashDelay);
    }

    private void setWindowBackground() {
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(2131296339)));
        getWindow().getDecorView().setBackgroundResource(2131296339);
    }

    @Override
	public void onBackPressed() {
	    MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());

	    // Default back handling runs when there is no main fragment, when it is not ready, or when
	    // its handler cannot go back.
	    if (mainFragment == null || !mainFragment.isReady() || !mainFragment.getBackHandler().canGoBack()) {
		    super.onBackPressed();
	    } else {
		    mainFragment.getBackHandler().goBack();
	    }
	}
}
