/*
 * Initializes app-wide services when the process starts: SDK options, the context holder and
 * static context, analytics, app components, the promo library with its tracker and identifier
 * provider, first-launch setup, a crash handler and the activity injector. The order matters where
 * one step reads another's result. The promo tracker calls getAppContext(), which onCreate sets
 * only a few steps earlier. Static accessors expose the stored context and the finalizer-timeout
 * check to other code.
 */
package ru.yandex.metro;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.yandex.metrica.YandexMetrica;
import com.yandex.promolib.YPLAdPromoter;
import com.yandex.promolib.YPLConfig;
import com.yandex.promolib.YPLConfiguration;

import java.util.concurrent.TimeoutException;

import ru.yandex.searchlib.json.JacksonJsonAdapterFactory;

import unnamed.ActivityInjector;
import unnamed.AnalyticsTrackers;
import unnamed.ApplicationLifecycleCallbacks;
import unnamed.AppComponents;
import unnamed.AppSettings;
import unnamed.Analytics;
import unnamed.ContextHolder;
import unnamed.CrashHandler;
import unnamed.DefaultOptions;
import unnamed.InjectorCallback;
import unnamed.InjectorConfig;
import unnamed.InjectorConfigBuilder;
import unnamed.SdkInitializer;
import unnamed.StartupIdentifiersProvider;

public class MetroApplication extends Application {
	/**
	 * Set in onCreate; null before it runs.
	 */
	private static Context appContext;
	/**
	 * Passed to ActivityInjector.init as its callback.
	 */
	InjectorCallback errorReporter = new ApplicationLifecycleCallbacks(this);

	@Override
	public void onCreate() {
		super.onCreate();

		SdkInitializer.init(this, new DefaultOptions());

		ContextHolder.init(getApplicationContext());
		// Must be assigned before the tracker below is built, since that call reads
		// getAppContext().
		appContext = getApplicationContext();
		Analytics.init(this);

		AppComponents.getInstance().init(this);

		YPLConfiguration conf = YPLAdPromoter.newConfig(this);
		YPLConfig config = new YPLConfig.Builder().withConfig(conf)
				.withAnalyticsTracker(AnalyticsTrackers.createTracker(getAppContext()))
				.withStartupClientIdentifiersProvider(new StartupIdentifiersProvider(this))
				.build();
		// Set before YPLAdPromoter.initialize runs.
		YandexMetrica.setCollectInstalledApps(false);
		YPLAdPromoter.initialize(this, config);

		AppSettings appSettings = AppSettings.getInstance(this);
		// First-launch setup runs only while AppSettings still reports a first launch.
		if(appSettings.isFirstLaunch()) {
			appSettings.onFirstLaunch();
		}

		// The previous default handler is captured before replacement and passed on to
		// CrashHandler.
		final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, defaultHandler));

		// The injector uses the Jackson JSON factory with debug mode on.
		InjectorConfig injectorConfig = new InjectorConfigBuilder().withJsonFactory(new JacksonJsonAdapterFactory()).withDebug(true).build();
		ActivityInjector.init(this, errorReporter, injectorConfig);
	}

	// Recognizes the timeout raised when an object's finalize() runs too long.
	private boolean isFinalizerTimeout(Throwable ex) {
		String message = ex.getMessage();
		// A null message gives false; only a TimeoutException whose message contains the finalize
		// text matches.
		return (ex instanceof TimeoutException && message != null && message.contains(".finalize() timed out after"));
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		// The super call is made only on API level 14 or higher and skipped on older levels.
		if (Build.VERSION.SDK_INT >= 14) {
			super.onTrimMemory(level);
		}
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static boolean isFinalizerTimeout(final MetroApplication application, final Throwable ex) {
		return application.isFinalizerTimeout(ex);
	}
}
