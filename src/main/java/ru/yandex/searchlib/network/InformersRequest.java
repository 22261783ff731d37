/*
 * Describes a GET to the informers endpoint. getUrl assembles query parameters from the package
 * name, device data from Build and StartupHelper, the clid from SearchLib's request params, the
 * default locale and the requested card names. It then adds the uuid if present and lets
 * LocationUtils add location. The executor pairs that URL with the parser this request supplies.
 * Instances come only from the Builder, which insists on at least one card.
 */
package ru.yandex.searchlib.network;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.SearchLib;
import unnamed.JsonAdapterFactory;
import unnamed.LocationUtils;
import unnamed.StartupHelper;
import unnamed.UuidProvider;

public class InformersRequest implements Request<InformersDataResponse> {
    /**
     * Base endpoint; getUrl appends every query parameter to it.
     */
    public static final String URL = "https://mobile.yandex.net/search/assistant";

    /**
     * 'cards' parameter value that specifies weather informer
     */
    public static final String INFORMER_WEATHER = "weather";

    /**
     * 'cards' parameter value that specifies traffic informer
     */
    public static final String INFORMER_TRAFFIC = "traffic";

    /**
     * 'cards' parameter value that specifies currency exchange rates informer
     */
    public static final String INFORMER_RATES = "currency";

    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_API_VERSION = "apiv";

    public static final String KEY_LANG = "lang";
    public static final String KEY_CARDS = "cards";

    private static final int SEARCH_BAR_API_VERSION = 2;

    private final String mPackageName;
    private final UuidProvider mUuidProvider;
    private final StartupHelper mStartupHelper;
    private LocationUtils mLocationUtils;
    /**
     * Card names joined into the cards parameter. This is the builder's own list, so informers
     * added to the builder after build also show up here.
     */
    private final List<String> mInformers;
    private final JsonAdapterFactory mJsonAdapterFactory;

    private InformersRequest(Context context, UuidProvider uuidProvider, StartupHelper startupHelper,
                             LocationUtils locationUtils, List<String> informers,
                             JsonAdapterFactory jsonAdapterFactory) {
        mPackageName = context.getPackageName();
        mUuidProvider = uuidProvider;
        mStartupHelper = startupHelper;
        mLocationUtils = locationUtils;
        mInformers = informers;
        mJsonAdapterFactory = jsonAdapterFactory;
    }

    @Override
    public String getMethod() {
        return Request.METHOD_GET;
    }

    /**
     * Creates a fresh parser on each call, sharing only the JSON adapter factory.
     */
    @Override
    public Parser<InformersDataResponse> getResponseParser() {
        return new InformersDataResponseParser(mJsonAdapterFactory);
    }

    @Override
    public Uri getUrl() throws InterruptedException {
        final Uri.Builder builder = Uri.parse(URL).buildUpon()
                .appendQueryParameter(KEY_APP_ID, mPackageName)
                .appendQueryParameter(KEY_APP_VERSION, "415")
                .appendQueryParameter(KEY_APP_PLATFORM, VALUE_ANDROID)
                .appendQueryParameter(KEY_MANUFACTURER, mStartupHelper.getManufacturer())
                .appendQueryParameter(KEY_MODEL, Build.MODEL)
                .appendQueryParameter(KEY_OS_VERSION, Build.VERSION.RELEASE)
                .appendQueryParameter(KEY_CLID, SearchLib.getRequestParams().getClid())
                .appendQueryParameter(KEY_SCREEN_W, String.valueOf(mStartupHelper.getScreenWidth()))
                .appendQueryParameter(KEY_SCREEN_H, String.valueOf(mStartupHelper.getScreenHeight()))
                .appendQueryParameter(KEY_API_VERSION, String.valueOf(SEARCH_BAR_API_VERSION))
                .appendQueryParameter(KEY_LANG, Locale.getDefault().toString())
                .appendQueryParameter(KEY_CARDS, TextUtils.join(",", mInformers));

        // The uuid parameter is only sent when the provider returns a non-empty value.
        final String uuid = mUuidProvider.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            builder.appendQueryParameter(KEY_UUID, uuid);
        }

        mLocationUtils.applyLocation(builder);

        return builder.build();
    }


    /**
     * Source-only marker for addInformer's argument; nothing checks the value at runtime, so any
     * string reaches the cards parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Informer {
    }

    public static class Builder {
        private final Context mApplicationContext;
        private final UuidProvider mUuidProvider;
        private final StartupHelper mStartupHelper;
        private final LocationUtils mLocationUtils;
        private final List<String> cards;
        private final JsonAdapterFactory mJsonAdapterFactory;

        public Builder(final Context applicationContext, final UuidProvider uuidProvider, final StartupHelper startupHelper,
                       final LocationUtils locationUtils, final JsonAdapterFactory jsonAdapterFactory) {
            mApplicationContext = applicationContext;
            mUuidProvider = uuidProvider;
            mStartupHelper = startupHelper;
            mLocationUtils = locationUtils;
            mJsonAdapterFactory = jsonAdapterFactory;
            cards = new ArrayList<>();
        }

        /**
         * Appends in call order and keeps duplicates, so adding weather twice sends
         * weather,weather.
         */
        public Builder addInformer(@Informer final String informer) {
            cards.add(informer);
            return this;
        }

        /**
         * Throws IllegalStateException when no informer was added, since the cards parameter would
         * otherwise be empty.
         */
        public InformersRequest build() {
            if (cards.isEmpty()) {
                throw new IllegalStateException("At least one informer must be added");
            }

            return new InformersRequest(mApplicationContext, mUuidProvider, mStartupHelper,
                    mLocationUtils, cards, mJsonAdapterFactory);
        }
    }
}
