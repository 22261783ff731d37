package com.yandex.promolib.utils;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.yandex.promolib.YPLConfiguration;

import java.lang.reflect.Method;

/**
 * Содержит статические методы, необходимые для сбора информации о конфигурации устройства, на котором исполняется
 * приложение (версия приложения, локаль, тип устройства и т.д.)
 *
 */
public final class ConfigUtils {

    /**
     * Значение, возвращаемое в случае, если версию приложения не удалось получить.
     */
	private static final String UNDEFINED_APP_VERSION = "0";

	/**
     * Значение, возвращаемое в случае, если имя версии приложения не удалось получить.
	 */
	private static final String UNDEFINED_APP_VERSION_NAME = "0.0";

	private static final String DEFAULT_MINOR_VERSION_YY = "00";

    /**
     * Тип устройства по размеру экрана.
     */
    public enum DeviceSizeType {
        PHONE, PHABLET, TABLET, TV
    }

    /**
     * Максимальный размер экрана (в dp) для телефона.
     */
    private static final int MAX_SW_DP_FOR_PHONE = 480;

    /**
     * Минимальный размер экрана (в dp) для планшета.
     */
    private static final int MIN_SW_DP_FOR_TABLET = 600;

    /**
     * Минимальный размер экрана (в дюймах) для планшета.
     */
    private static final int DIAGONAL_INCHES_TABLET = 7;

    /**
     * Минимальный размер экрана (в дюймах) для телевизора.
     */
    private static final int DIAGONAL_INCHES_TV = 15;

    /**
     * Private-конструктор, не позволяет создавать данный класс.
     */
	private ConfigUtils() {
	}

    /**
     * Возвращает код версии приложения (versionCode).
     * @param context контекст
     * @return возвращает строку, содержащую версию приложения
     */
	public final static String appVersion(Context context) {
		String appVersion = UNDEFINED_APP_VERSION;
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);

			// The versionCode as a decimal string. "0" remains only when the package lookup fails.
			appVersion = "" + packageInfo.versionCode;

		} catch (NameNotFoundException nnfe) {
		}

		return appVersion;
	}

    /**
     * Возвращает имя версии приложения (versionName).
     * @param context контекст
     * @return строка, содержащая имя версии приложения
     */
	public final static String appVersionName(Context context) {
		String appVersionName = UNDEFINED_APP_VERSION_NAME;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// The "0.0" default covers only a failed lookup. A missing versionName in the manifest
			// still yields null.
			appVersionName = packageInfo.versionName;
		} catch (NameNotFoundException nnfe) {
		}
		return appVersionName;
	}

    /**
     * Код страны пользователя, полученный из MCC текущего оператора сети.
     * @param context контекст
     * @return код страны пользователя или Integer.MIN_VALUE, если его не удалось получить
     */
	public final static int countryCode(Context context) {
		int result = Integer.MIN_VALUE;

		String operator = networkOperator(context);
		if(!TextUtils.isEmpty(operator)) {
			try {
				// The first three digits are the MCC, so "25001" gives 250. Shorter or non-numeric
				// input throws, and the exception leaves MIN_VALUE.
				String code = operator.substring(0, 3);
				result = Integer.parseInt(code);
			} catch(Exception ex) {
                // do nothing
			}
		}

		return result;
	}

    /**
     * Строковое представление локали пользователя
     * @param context контекст
     * @return строковое представление локали пользователя
     */
	public final static String locale(Context context) {
		Resources resources = context.getResources();
		return resources.getConfiguration().locale.toString();
	}

    /**
     * Возвращает MCC+MNC текущего оператора сети.
     * @param context контекст
     * @return строка MCC+MNC или null, если TelephonyManager недоступен
     */
	public final static String networkOperator(Context context) {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// The operator string can be empty when no network is registered. Callers treat empty the
		// same as null.
		return tm != null ? tm.getNetworkOperator() : null;
	}

    /**
     * Код оператора сотовой связи пользователя, полученный из MNC текущего оператора сети.
     * @param context контекст
     * @return код оператора или Integer.MIN_VALUE, если его не удалось получить
     */
	public final static int operatorId(Context context) {
		int result = Integer.MIN_VALUE;

		String operator = networkOperator(context);
		if(!TextUtils.isEmpty(operator)) {
			try {
				// The rest after the MCC is the MNC, parsed as a number, so "25001" gives 1 and
				// the leading zero is lost.
				String code = operator.substring(3);
				result = Integer.parseInt(code);
			} catch(Exception ex) {
                // do nothing
			}
		}

		return result;
	}

    /**
     * Идентификатор устройства (ANDROID_ID).
     * @param context контекст
     * @return идентификатор устройства
     */
	public final static String platformDeviceId(Context context) {
		ContentResolver cr = context.getContentResolver();
		String androidId = Settings.Secure.getString(cr,
                Settings.Secure.ANDROID_ID);
		return androidId;
	}

    /**
     * Масштабный коэффициент экрана устройства.
     * @param context контекст
     * @return масштабный коэффициент экрана устройства
     */
	public final static float scaleFactor(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return metrics.density;
	}

    /**
     * Возвращает плотность точек экрана в dpi.
     * @param context контекст
     * @return плотность точек экрана в dpi
     */
	public final static int screenDpi(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return metrics.densityDpi;
	}

    /**
     * Возвращает высоту экрана устройства в пикселах.
     * @param context контекст
     * @return высота экрана устройства в пикселах
     */
	public final static int screenHeight(Context context) {
		return getRealDeviceScreenSize(context).y;
	}

    /**
     * Возвращает ширину экрана устройства в пикселах.
     * @param context контекст
     * @return ширина экрана устройства в пикселах
     */
	public final static int screenWidth(Context context) {
		return getRealDeviceScreenSize(context).x;
	}

    /**
     * Возвращает реальный размер экрана, в том числе с учетом системных декораций.
     * @param context контекст
     * @return реальный размер экрана, в том числе с учетом системных декораций
     */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private static Point getRealDeviceScreenSize(Context context) {
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width, height;
		// API 17+ reports the full panel including system bars. API 14–16 reach the raw size
		// through reflection. Any failure there, and older APIs, fall back to getWidth/getHeight,
		// which exclude decorations. Width and height follow the current rotation.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			DisplayMetrics realMetrics = new DisplayMetrics();
			display.getRealMetrics(realMetrics);
			width = realMetrics.widthPixels;
			height = realMetrics.heightPixels;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			int realHeight, realWidth;
			try {
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");
				realWidth = (Integer) mGetRawW.invoke(display);
				realHeight = (Integer) mGetRawH.invoke(display);
			} catch (Exception e) {
				realWidth = display.getWidth();
				realHeight = display.getHeight();
			}
			width = realWidth;
			height = realHeight;
		} else {
			width = display.getWidth();
			height = display.getHeight();
		}
		return new Point(width, height);
	}

    /**
     * Возвращает тип устройства (PHONE, PHABLET, TABLET, TV)
     * @param context контекст
     * @return тип устройства (PHONE, PHABLET, TABLET, TV)
     */
	final static DeviceSizeType deviceSizeType(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		Point point = getRealDeviceScreenSize(context);
		int w = point.x;
		int h = point.y;
		// dp = px / density. For 1080x1920 at density 3.0 this gives 360x640 dp, so the smallest
		// width is 360.
		float dpWidth = w / dm.density;
		float dpHeight = h / dm.density;
		float smallestWidth = Math.min(dpWidth, dpHeight);
		// Physical inches use the real xdpi/ydpi, not density. 1080/440 ≈ 2.45 and 1920/440 ≈ 4.36
		// give a diagonal of about 5.0 inches.
		float widthInches = w / dm.xdpi;
		float heightInches = h / dm.ydpi;
		double diagonal = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
		// Order matters. A 15-inch screen would also pass the tablet test, so TV is checked first.
		// A diagonal of 7 inches or more, or a smallest width of 600 dp or more, wins over phone.
		// PHABLET is left for a smallest width strictly between 480 and 600 with a diagonal under
		// 7.
		if (isAndroidTV(context, diagonal)) {
			return DeviceSizeType.TV;
		} else if (diagonal >= DIAGONAL_INCHES_TABLET || smallestWidth >= MIN_SW_DP_FOR_TABLET) {
			return DeviceSizeType.TABLET;
		} else if (smallestWidth <= MAX_SW_DP_FOR_PHONE) {
			return DeviceSizeType.PHONE;
		} else {
			return DeviceSizeType.PHABLET;
		}
	}

    /**
     * Возвращает true если это Android TV, false во всех других случаях
     * @param ctx контекст
     * @param diagonal диагональ устройства в дюймах
     * @return true если это Android TV, false во всех других случаях
     */
	private static boolean isAndroidTV(Context ctx, double diagonal) {
		// Both conditions are needed. A large screen with a touchscreen is classified as a tablet.
		return (diagonal >= DIAGONAL_INCHES_TV) && !ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
	}

    /**
     * Наполнение конфигурации.
     * Заполняет экземпляр сервисного объекта конфигурации данными об устройстве
     * @param ypl конфигурация
     * @param context контекст
     */
	public final static void loadYPLConfig(YPLConfiguration ypl, Context context) {
		ypl.setAppVersionName(ConfigUtils.appVersionName(context));
		ypl.setAppVersion(ConfigUtils.appVersion(context));
		ypl.setLocale(ConfigUtils.locale(context));
		ypl.setDeviceSizeType(ConfigUtils.deviceSizeType(context));
		ypl.setScreenWidth(ConfigUtils.screenWidth(context));
		ypl.setScreenHeight(ConfigUtils.screenHeight(context));
		ypl.setPlatformDeviceId(ConfigUtils.platformDeviceId(context));
		ypl.setScreenDpi(ConfigUtils.screenDpi(context));
		ypl.setScalefactor(ConfigUtils.scaleFactor(context));
		ypl.setAppPlatform("android");
		ypl.setModel(YPLConfiguration.YPL_DEFAULT_CONFIG_MODEL);
		ypl.setOsVersion(YPLConfiguration.YPL_DEFAULT_CONFIG_OS_VERSION);
		ypl.setManufacturer(Build.MANUFACTURER);

		int countryCode = ConfigUtils.countryCode(context);
		// MIN_VALUE marks an unavailable code, so the field is left unset rather than sent.
		if(countryCode > Integer.MIN_VALUE) {
			ypl.setCountryCode(countryCode);
		}

		int operatorId = ConfigUtils.operatorId(context);
		if(operatorId > Integer.MIN_VALUE) {
			ypl.setOperatorID(operatorId);
		}
	}
}
