/*
 * Hosts the main screen and holds the from and to station ids read from the launching intent. A
 * fresh launch starts with the splash theme and adds a MainFragment to R.id.container once. The
 * activity is also the promo library's banner and presentation listener: onResume configures and
 * activates YPLAdPromoter, onPause deactivates it, and onPreStartPresentation builds banner
 * parameters and places a native text view into R.id.container_for_banner. Splash timing, opening
 * the main screen and back navigation are handed to SplashHandlerCallback, OpenMainRunnable and
 * the fragment's back handler. Static accessors let other code read and change the private station
 * fields and the banner view.
 */
package ru.yandex.metro;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.promolib.BannerData;
import com.yandex.promolib.BannerDescription;
import com.yandex.promolib.DisplayFailReason;
import com.yandex.promolib.NativeBannerListener;
import com.yandex.promolib.NativeTextLayout;
import com.yandex.promolib.YPLAdPromoter;
import com.yandex.promolib.YPLBannerListener;
import com.yandex.promolib.YPLBannerParams;
import com.yandex.promolib.YPLBannerParams.PresentationListener;
import com.yandex.promolib.YPLConfiguration;

import unnamed.ActivityCallback;
import unnamed.ActivityInjector;
import unnamed.BannerUtils;
import unnamed.Log;
import unnamed.MainFragment;
import unnamed.NativeBannerAdapter;
import unnamed.OpenMainRunnable;
import unnamed.SplashHandlerCallback;
import unnamed.SplashListener;

public class MainActivity extends BaseActivity
	implements YPLBannerListener, PresentationListener, SplashListener, ActivityCallback
{
	/**
	 * Log tag, the class's fully qualified name.
	 */
	private static final String TAG = MainActivity.class.getName();
    /**
     * -1 means no station was given; it is both the field default and the getInt fallback in
     * onCreate.
     */
    private int fromStation = -1;
    private int toStation = -1;
	/**
	 * Wall-clock start of the splash, set only on a fresh launch and read by scheduleSplashEnd; it
	 * stays 0 after recreation.
	 */
	private long splashStartTime;
	/**
	 * Native banner view last created in onPreStartPresentation; it is kept across calls and
	 * exposed through getNativeBannerView.
	 */
	private View nativeBannerView;
	/**
	 * Messages posted here go to SplashHandlerCallback; scheduleSplashEnd posts message 0.
	 */
	private Handler splashHandler = new Handler(new SplashHandlerCallback(this));
	/**
	 * Receives native banner events for this activity and is handed to the library with each
	 * native view.
	 */
	NativeBannerListener nativeBannerListener = new NativeBannerAdapter(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A non-null bundle means the activity is being recreated, so the main background is
		// painted directly instead of showing the splash again. On a fresh start the splash theme
		// is set, and it must come before super.onCreate and setContentView to take effect.
		if (savedInstanceState != null) {
			applyWindowBackground();
		} else {
			setTheme(R.style.AppTheme_NoActionBar_Splash);
		}
		super.onCreate(savedInstanceState);

		ActivityInjector.inject(this);

		hideActionBar();

		setContentView(R.layout.activity_main);
		// Both extras fall back to -1 when missing, and the fields keep -1 when the intent carries
		// no extras at all.
		if (getIntent().getExtras() != null) {
			fromStation = getIntent().getExtras().getInt("from", -1);
			toStation = getIntent().getExtras().getInt("to", -1);
		}
		// The fragment is added only on a fresh start. After recreation the fragment manager
		// restores it under the same tag, so adding it again would create a second copy.
		if (savedInstanceState == null) {
			splashStartTime = System.currentTimeMillis();
			getSupportFragmentManager().beginTransaction().add(R.id.container, new MainFragment(), MainFragment.class.getName()).commit();
		}
	}

	@Override
	public void openMainScreen() {
		// Posting to a new Handler on the calling thread defers OpenMainRunnable until the current
		// message, such as a lifecycle callback, has finished.
		new Handler().post(new OpenMainRunnable(this));
	}

	@Override
	public void scheduleSplashEnd() {
		// The delay is max(0, 0 - elapsed); with 300 ms elapsed, 0 - 300 = -300 is clamped to 0,
		// so message 0 reaches SplashHandlerCallback at once. The log prints this delay, not the
		// elapsed time.
		final long time = System.currentTimeMillis() - splashStartTime;
		final long delay = Math.max(0L, 0L - time);
		Log.debug(TAG, "Splash time: " + delay);
		splashHandler.sendEmptyMessageDelayed(0, delay);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// A fresh configuration is built and applied on every resume before content is activated;
		// onPause deactivates the same content, so the two calls stay paired.
		YPLConfiguration config = YPLAdPromoter.newConfig(this);
		YPLAdPromoter.tuneByConfig(config);
		YPLAdPromoter.getInstance(this).activateContent(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		YPLAdPromoter.getInstance(this).deactivateContent(this);
	}

	/**
	 * The same color is set both as the window drawable and as the decor view background,
	 * replacing the splash look when the activity is recreated.
	 */
	private void applyWindowBackground() {
		getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.main_background_new_color)));
		getWindow().getDecorView().setBackgroundResource(R.color.main_background_new_color);
	}

	@Override
	public void onBackPressed() {
		// The fragment is looked up by its class-name tag, the tag onCreate uses when adding it.
		MainFragment backFragment = (MainFragment)getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
		// The default back behavior runs when the fragment is missing, not ready, or its back
		// handler has nothing to go back to; only otherwise does the fragment's handler consume
		// the press.
		if (backFragment == null || !backFragment.isReady() || !backFragment.getBackHandler().canGoBack()) {
			super.onBackPressed();

			return;
		}
		backFragment.getBackHandler().goBack();
	}

	@Override
	public void onBannerWillDisplay(BannerDescription bannerDescription) {
		Log.debug(TAG, "onBannerWillDisplay");
	}

	@Override
	public void onBannerDidDisplay(BannerDescription bannerDescription) {
		Log.debug(TAG, "onBannerDidDisplay");
	}

	@Override
	public void onBannerWillClose(BannerDescription bannerDescription, int i) {
		Log.debug(TAG, "onBannerWillClose");
	}

	@Override
	public void onBannerDidClose(BannerDescription bannerDescription, int i) {
		Log.debug(TAG, "onBannerDidClose");
	}

	@Override
	public void onBannerFailedToDisplay(DisplayFailReason displayFailReason) {
		Log.debug(TAG, "onBannerFailedToDisplay");
	}

	@Override
	public boolean onBannerClick(BannerDescription bannerDescription, String url) {
		return false;
	}

	@Override
	public YPLBannerParams onPreStartPresentation(BannerDescription desc) {
		Log.debug(TAG, "onPreStartPresentation for " + BannerUtils.describe(desc.getBannerData()));
		YPLBannerParams bannerParams;
		BannerData bannerData;

		// Every banner gets a new YPLBannerParams. Only type 1 gets a native text layout, which is
		// registered with nativeBannerListener and remembered in nativeBannerView.
		bannerData = desc.getBannerData();
		bannerParams = new YPLBannerParams();
		if (bannerData.getType() == 1) {
			NativeTextLayout nativeTextLayout = BannerUtils.createNativeTextLayout(this);
			bannerParams.setNativeView(nativeTextLayout, nativeBannerListener);
			nativeBannerView = nativeTextLayout;
		}

		// The check reads the field rather than the local layout, so the view added is the one
		// this method created most recently.
		if (nativeBannerView != null) {
			FrameLayout container = (FrameLayout)findViewById(R.id.container_for_banner);
			container.addView(nativeBannerView);
		}

		return bannerParams;
	}

	@Override
	public boolean isAbleToAnnouncements(BannerDescription desc) {
		Log.debug(TAG, "isAbleToAnnouncements for banner type " + desc.getBannerData().getType());
		// Only type 1 banners, the type onPreStartPresentation builds a native view for, are
		// accepted.
		return desc.getBannerData().getType() == 1;
	}

	/**
	 * Static accessors expose the private station fields, the background helper and the banner
	 * view to code outside the class; each setter returns the value it stored.
	 */
	public static int setFromStation(final MainActivity activity, final int newValue) {
		activity.fromStation = newValue;
		return newValue;
	}

	public static void applyWindowBackground(final MainActivity activity) {
		activity.applyWindowBackground();
	}

	public static int getFromStation(final MainActivity activity) {
		return activity.fromStation;
	}

	public static int setToStation(final MainActivity activity, final int newValue) {
		activity.toStation = newValue;
		return newValue;
	}

	public static int getToStation(final MainActivity activity) {
		return activity.toStation;
	}

	public static String getTag() {
		return TAG;
	}

	public static View getNativeBannerView(final MainActivity activity) {
		return activity.nativeBannerView;
	}
}
