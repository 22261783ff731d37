/*
 * Holds fixed library constants (identity, version, service URLs, timing limits and a preference
 * key) and a check, cached for the process, of whether the device can handle a phone-call intent.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Config {

	public static final String IDENTITY = "ru.yandex.searchplugin";

	public static final boolean DEBUG = false;

	public static final int VERSION = 415;

	// Время точности определения местоположения в миллисекундах
	public static final long GPS_TIME_ACCURACY = 10000;

	public static final long MAX_FILL_CACHE_TIME = 300000L;

	public static final String INFORMERS_URL = "https://mobile.yandex.net/search/assistant";

	public static final String MAPS_AUDIO_URL = "https://mobile.maps.yandex.net/searchaudio?&widget_sample=1";

	/**
	 * Built from VERSION, so it reads "Yandex Search Plugin Android/415".
	 */
	public static final String USER_AGENT = "Yandex Search Plugin Android/" + VERSION;

	public static final String PREF_EXAMPLES_VERSION = "examples_version";

	private static Boolean canCallCache = null;

	/**
	 * Resolves an ACTION_CALL intent with a sample tel: URI only on the first call. The boolean is
	 * kept in canCallCache and reused afterwards, so later changes in installed call handlers are
	 * not seen.
	 */
	public static boolean canCall(Context ctx) {
		if (canCallCache == null) {
			Intent i = new Intent(Intent.ACTION_CALL);
			i.setData(Uri.parse("tel:123"));
			canCallCache = i.resolveActivity(ctx.getPackageManager()) != null;
		}
		return canCallCache;
	}

}
