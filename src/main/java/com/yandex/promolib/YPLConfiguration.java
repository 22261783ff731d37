/*
 * Holds the parameters of a banner request as typed values in one ContentValues map, keyed by
 * fixed strings such as ads_url, uuid and screen_width. The no-argument constructor seeds the
 * production ads URL, the default banner type mask and the library API level. Setters then write
 * or replace single keys, most returning this for chaining, and numeric getters read them back
 * with a fallback when a key is absent. overlapByConfig merges another instance into this one, and
 * the Parcelable methods ship the whole map between processes as a single ContentValues.
 */
package com.yandex.promolib;

import android.content.ContentValues;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yandex.promolib.impl.ConfigLoader;
import com.yandex.promolib.utils.ConfigUtils.DeviceSizeType;
import com.yandex.promolib.impl.StringUtils;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.YPLConfigurationCreator;

public final class YPLConfiguration implements Parcelable {
    /**
     * Bit mask of the two flags below: TEXT (1) | IMAGE (2) = 3, with INTERSTITIAL (4) left out.
     * The forward reference compiles because all three are compile-time constants.
     */
    public static final int BANNER_DEFAULT_REQUIRED_TYPES = YPLConfiguration.BANNER_TYPE_IMAGE | YPLConfiguration.BANNER_TYPE_TEXT;
    public static final int BANNER_TYPE_IMAGE = 2;
    public static final int BANNER_TYPE_INTERSTITIAL = 4;
    public static final int BANNER_TYPE_TEXT = 1;
    public static final Creator<YPLConfiguration> CREATOR = new YPLConfigurationCreator();
    static final String ORIGINAL_CLASS_PATH = "com.yandex.promolib.YPLConfiguration";
    public static final String PROMO_URL_PRODUCTION = "https://banners.mobile.yandex.net";
    public static final String PROMO_URL_TEST = "https://banners.tst.mobile.yandex.net";
    /** The device's model and OS version, as the config loader (com/yandex/promolib/utils/ConfigUtils) sends them. */
    public static final String YPL_DEFAULT_CONFIG_MODEL = android.os.Build.MODEL;
    public static final String YPL_DEFAULT_CONFIG_OS_VERSION = android.os.Build.VERSION.RELEASE;
    /**
     * Sole state of the object: every getter, setter, merge and parcel operation reads or replaces
     * entries here, and readFromParcel swaps in a new instance rather than filling this one.
     */
    private ContentValues mParamsMapping;

    /**
     * api_level is taken from YPLGlobalConfiguration.getLibraryApiLevel(), so a new instance
     * starts with 241; keys other than these three are absent until set.
     */
    public YPLConfiguration() {
        this.mParamsMapping = new ContentValues();
        this.mParamsMapping.put("ads_url", PROMO_URL_PRODUCTION);
        this.mParamsMapping.put("required_banner_types", BANNER_DEFAULT_REQUIRED_TYPES);
        this.mParamsMapping.put("api_level", YPLGlobalConfiguration.getLibraryApiLevel());
    }

    /**
     * The map comes entirely from the parcel, so none of the defaults from the no-argument
     * constructor are applied.
     */
    public YPLConfiguration(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdsUrl() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("ads_url"));
    }

    public String getApiKey() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("api_key"));
    }

    /**
     * Numeric getters like this one return -1 when the key is absent, so a stored -1 and a missing
     * value look alike to callers.
     */
    public long getAppBuildNumber() {
        Long appBuildNumber = this.mParamsMapping.getAsLong("app_build_number");
        return appBuildNumber != null ? appBuildNumber.longValue() : -1;
    }

    public String getAppPlatform() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("app_platform"));
    }

    public String getAppVersion() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("app_version"));
    }

    public String getAppVersionName() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("app_version_name"));
    }

    /**
     * A fixed relative path that is not stored in the map, so it is neither parcelled nor affected
     * by overlapByConfig.
     */
    public String getCampaignsUrlPath() {
        return "v3/campaigns";
    }

    public long getClid() {
        Long clid = this.mParamsMapping.getAsLong("clid");
        return clid != null ? clid.longValue() : -1;
    }

    public int getCountryCode() {
        Integer countryCode = this.mParamsMapping.getAsInteger("countrycode");
        return countryCode != null ? countryCode.intValue() : -1;
    }

    public String getDeviceSizeType() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("device_type"));
    }

    public String getKitVersion() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("kit_version"));
    }

    public String getLibVersion() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("lib_version"));
    }

    public String getLibVersionName() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("lib_version_name"));
    }

    /**
     * Unlike the other numeric getters there is no fallback: this returns null when api_level is
     * absent, for example after reading a parcel whose map lacked it.
     */
    public Integer getLibraryApiLevel() {
        return this.mParamsMapping.getAsInteger("api_level");
    }

    public String getLocale() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("locale"));
    }

    public String getManufacturer() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("manufacturer"));
    }

    public String getModel() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("model"));
    }

    public int getOperatorID() {
        Integer operatorId = this.mParamsMapping.getAsInteger("operatorid");
        return operatorId != null ? operatorId.intValue() : -1;
    }

    public String getOsVersion() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("os_version"));
    }

    public String getPkg() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("app_id"));
    }

    public int getRegionID() {
        Integer regionId = this.mParamsMapping.getAsInteger("region_id");
        return regionId != null ? regionId.intValue() : -1;
    }

    /**
     * Falls back to 0 rather than -1, so an absent key yields a mask with no type bits set; -1
     * would have set every bit.
     */
    public int getRequiredBannerTypesMask() {
        Integer typesMask = this.mParamsMapping.getAsInteger("required_banner_types");
        return typesMask != null ? typesMask.intValue() : 0;
    }

    public float getScalefactor() {
        Float scalefactor = this.mParamsMapping.getAsFloat("scalefactor");
        return scalefactor != null ? scalefactor.floatValue() : -1f;
    }

    public int getScreenDpi() {
        Integer screenDpi = this.mParamsMapping.getAsInteger("screen_dpi");
        return screenDpi != null ? screenDpi.intValue() : -1;
    }

    public int getScreenHeight() {
        Integer screenHeight = this.mParamsMapping.getAsInteger("screen_height");
        return screenHeight != null ? screenHeight.intValue() : -1;
    }

    public int getScreenWidth() {
        Integer screenWidth = this.mParamsMapping.getAsInteger("screen_width");
        return screenWidth != null ? screenWidth.intValue() : -1;
    }

    public String getUUID() {
        return StringUtils.sanitize(this.mParamsMapping.getAsString("uuid"));
    }

    /**
     * All three strings must be non-empty. The non-short-circuit & runs every getter, but the
     * result matches &&. A fresh instance fails until app version and version name are set,
     * because only ads_url has a default.
     */
    public boolean isValid() {
        boolean valid = (!TextUtils.isEmpty(this.getAppVersion())) & (!TextUtils.isEmpty(this.getAppVersionName())) & (!TextUtils.isEmpty(this.getAdsUrl()));
        return valid;
    }

    /**
     * Loads the values ConfigLoader.load produces for this context, then sets the test URL
     * afterwards so it replaces any ads_url written during the load; reversing the two steps could
     * lose the test URL.
     */
    public YPLConfiguration loadDefaultConfigTest(Context context) {
        ConfigLoader.load(this, context);
        this.setAdsUrl(PROMO_URL_TEST);
        return this;
    }

    /**
     * Keys are only added or replaced, never removed, and the source is read through
     * paramsMapping() so it is left unchanged. Example: if this holds clid 5 and config holds clid
     * -1 and an empty uuid, clid stays 5 and uuid keeps its old value; a clid of 0 would replace
     * the 5.
     */
    public void overlapByConfig(YPLConfiguration config) {
        // Only non-empty strings and non-negative numbers override the current values
        for (Map.Entry<String, Object> entry : config.paramsMapping()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }

            if (value instanceof String) {
                if (!StringUtils.isEmpty((String) value)) {
                    this.mParamsMapping.put(entry.getKey(), (String) value);
                }
            } else if (value instanceof Integer) {
                if ((Integer) value >= 0) {
                    this.mParamsMapping.put(entry.getKey(), (Integer) value);
                }
            } else if (value instanceof Long) {
                if ((Long) value >= 0L) {
                    this.mParamsMapping.put(entry.getKey(), (Long) value);
                }
            } else if (value instanceof Float) {
                // Written as not-less-than-zero, so NaN also passes and is copied, while negative
                // floats are skipped.
                if (!((Float) value < 0f)) {
                    this.mParamsMapping.put(entry.getKey(), (Float) value);
                }
            } else if (!StringUtils.isEmpty(value.toString())) {
                this.mParamsMapping.put(entry.getKey(), value.toString());
            }
        }
    }

    /**
     * Read-only view over the map's entries: callers can iterate, but add and remove throw
     * UnsupportedOperationException.
     */
    public Set<Map.Entry<String, Object>> paramsMapping() {
        return Collections.unmodifiableSet(this.mParamsMapping.valueSet());
    }

    /**
     * Replaces the map wholesale with whatever ContentValues the parcel holds at its current
     * position; it must mirror writeToParcel, which writes that single parcelable.
     */
    public void readFromParcel(Parcel parcel) {
        this.mParamsMapping = (ContentValues) parcel.readParcelable(ContentValues.class.getClass().getClassLoader());
    }

    public YPLConfiguration setAdsUrl(String adsUrl) {
        this.mParamsMapping.put("ads_url", StringUtils.sanitize(adsUrl));
        return this;
    }

    public YPLConfiguration setApiKey(String apiKey) {
        this.mParamsMapping.put("api_key", StringUtils.sanitize(apiKey));
        return this;
    }

    public YPLConfiguration setAppBuildNumber(long appBuildNumber) {
        this.mParamsMapping.put("app_build_number", appBuildNumber);
        return this;
    }

    public YPLConfiguration setAppPlatform(String appPlatform) {
        // Unlike the other string setters this goes through StringUtils.valueOrDefault, with
        // android as the default, instead of sanitize.
        this.mParamsMapping.put("app_platform", StringUtils.valueOrDefault(appPlatform, "android"));
        return this;
    }

    public YPLConfiguration setAppVersion(String appVersion) {
        this.mParamsMapping.put("app_version", StringUtils.sanitize(appVersion));
        return this;
    }

    public YPLConfiguration setAppVersionName(String appVersionName) {
        this.mParamsMapping.put("app_version_name", StringUtils.sanitize(appVersionName));
        return this;
    }

    public YPLConfiguration setClid(long clid) {
        this.mParamsMapping.put("clid", clid);
        return this;
    }

    public YPLConfiguration setCountryCode(int countryCode) {
        this.mParamsMapping.put("countrycode", countryCode);
        return this;
    }

    public YPLConfiguration setDeviceSizeType(DeviceSizeType deviceType) {
        this.mParamsMapping.put("device_type", deviceType.name().toLowerCase(Locale.US));
        return this;
    }

    public YPLConfiguration setKitVersion(String kitVersion) {
        this.mParamsMapping.put("kit_version", StringUtils.sanitize(kitVersion));
        return this;
    }

    public YPLConfiguration setLibVersion(String libVersion) {
        this.mParamsMapping.put("lib_version", StringUtils.sanitize(libVersion));
        return this;
    }

    public YPLConfiguration setLibVersionName(String libVersionName) {
        this.mParamsMapping.put("lib_version_name", StringUtils.sanitize(libVersionName));
        return this;
    }

    public YPLConfiguration setLibraryApiLevel(int apiLevel) {
        this.mParamsMapping.put("api_level", apiLevel);
        return this;
    }

    /**
     * After sanitizing, underscores become hyphens, so a sanitized en_US is stored as en-US.
     */
    public YPLConfiguration setLocale(String locale) {
        locale = StringUtils.sanitize(locale);
        locale = locale.replace("_", "-");
        this.mParamsMapping.put("locale", locale);
        return this;
    }

    public YPLConfiguration setManufacturer(String manufacturer) {
        this.mParamsMapping.put("manufacturer", StringUtils.sanitize(manufacturer));
        return this;
    }

    public YPLConfiguration setModel(String model) {
        this.mParamsMapping.put("model", StringUtils.sanitize(model));
        return this;
    }

    public YPLConfiguration setOperatorID(int operatorID) {
        this.mParamsMapping.put("operatorid", operatorID);
        return this;
    }

    public YPLConfiguration setPlatformDeviceId(String platformDeviceId) {
        this.mParamsMapping.put("platform_device_id", StringUtils.sanitize(platformDeviceId));
        return this;
    }

    public YPLConfiguration setOsVersion(String osVersion) {
        this.mParamsMapping.put("os_version", StringUtils.sanitize(osVersion));
        return this;
    }

    public YPLConfiguration setPkg(String pkg) {
        this.mParamsMapping.put("app_id", StringUtils.sanitize(pkg));
        return this;
    }

    public YPLConfiguration setRegionID(int regionID) {
        this.mParamsMapping.put("region_id", regionID);
        return this;
    }

    /**
     * Returns void, so it ends a setter chain. The mask combines the BANNER_TYPE_* flags, e.g.
     * IMAGE | INTERSTITIAL = 2 | 4 = 6.
     */
    public void setRequiredBannerTypes(int typesMask) {
        this.mParamsMapping.put("required_banner_types", typesMask);
    }

    public YPLConfiguration setScalefactor(float scalefactor) {
        this.mParamsMapping.put("scalefactor", scalefactor);
        return this;
    }

    public YPLConfiguration setScreenDpi(int screenDpi) {
        this.mParamsMapping.put("screen_dpi", screenDpi);
        return this;
    }

    public YPLConfiguration setScreenHeight(int screenHeight) {
        this.mParamsMapping.put("screen_height", screenHeight);
        return this;
    }

    public YPLConfiguration setScreenWidth(int screenWidth) {
        this.mParamsMapping.put("screen_width", screenWidth);
        return this;
    }

    public YPLConfiguration setUUID(String UUID) {
        this.mParamsMapping.put("uuid", StringUtils.sanitize(UUID));
        return this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.mParamsMapping, 0);
    }

}
