/*
 * Builds the HTTP request that fetches a combined set of informers. It also answers whether
 * informers as a whole, or a single informer, are enabled by asking the shared InformersConfig.
 * createRequest puts the Wi-Fi ids into a UTF-8 POST body. It then builds the GET URL from the
 * informers URL resource, adding fixed platform and app parameters, the language, an optional
 * block list, and the parameters appended by the id, location, region, informer and cell-id
 * decorators. The block list comes from inverting the type-to-key map of the
 * CombinableInformersAdapter wrapped inside the passed adapter.
 */
package ru.yandex.searchlib.informers.main.homeapi;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.Request;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.auth.IdsProviderWithUserInfo;
import ru.yandex.searchlib.deeplinking.FullLocationUrlDecorator;
import ru.yandex.searchlib.deeplinking.IdsUrlDecorator;
import ru.yandex.searchlib.deeplinking.RecencyCalculator;
import ru.yandex.searchlib.deeplinking.RegionUrlDecorator;
import ru.yandex.searchlib.deeplinking.UrlParamsDecorator;
import ru.yandex.searchlib.informers.CombinableInformersAdapter;
import ru.yandex.searchlib.informers.InformerResponseAdapter;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.WrapperInformersAdapter;
import ru.yandex.searchlib.informers.main.MainInformersSource;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.region.RegionProvider;
import ru.yandex.searchlib.search.SearchUriHelper;
import ru.yandex.searchlib.util.LocationProviderImpl;
import ru.yandex.searchlib.util.Utils;

public class CombinableInformersSourceImpl implements MainInformersSource {
    @NonNull
    public final Context context;
    @NonNull
    public final IdsProvider idsProvider;
    @NonNull
    public final LocationProviderImpl locationProvider;
    @NonNull
    public final RegionProvider regionProvider;
    @NonNull
    public final InformersConfig config;

    public CombinableInformersSourceImpl(@NonNull final Application context,
                                         @NonNull final IdsProvider idsProvider,
                                         @NonNull final LocationProviderImpl locationProvider,
                                         @NonNull final RegionProvider regionProvider,
                                         @NonNull final InformersConfig config) {
        // Keeps the application context, not the object passed in, so the source holds only the
        // application-wide context.
        this.context = context.getApplicationContext();
        this.idsProvider = idsProvider;
        this.locationProvider = locationProvider;
        this.regionProvider = regionProvider;
        this.config = config;
    }

    @Override
    public final boolean isEnabled() {
        return config.isInformersEnabled();
    }

    @Override
    public final boolean isInformerEnabled(@NonNull final String informerKey) {
        return config.isInformerEnabled(informerKey);
    }

    /**
     * The adapter must be a WrapperInformersAdapter, or the cast below throws ClassCastException.
     * Ids in informers are matched against adapter response types, not adapter keys.
     */
    @NonNull
    public final Request createRequest(@NonNull final HashSet<String> informers,
                                       @NonNull final JsonAdapter<?> adapter) {
        Context context = this.context;

        final SearchUriHelper helper = new SearchUriHelper(context);

        final Uri.Builder ssidBuilder = new Uri.Builder();
        helper.appendWifiIds(ssidBuilder);
        byte[] postData;
        final String ssidQuery = ssidBuilder.build().getEncodedQuery();
        // An empty query means no Wi-Fi ids were appended, so the request is built with a null
        // body.
        if (!TextUtils.isEmpty(ssidQuery)) {
            try {
                //noinspection CharsetObjectCanBeUsed
                postData = ssidQuery.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                // If the encoding fails, the body is left null and the request goes out without
                // Wi-Fi ids.
                postData = null;
            }
        } else {
            postData = null;
        }


        // The cast requires idsProvider to implement IdsProviderWithUserInfo; any other provider
        // throws ClassCastException here.
        final UrlParamsDecorator idsUrlDecorator =
                new IdsUrlDecorator((IdsProviderWithUserInfo) idsProvider, true);

        RecencyCalculator.getInstance();
        final UrlParamsDecorator locationUrlDecorator =
                new FullLocationUrlDecorator(locationProvider);

        final UrlParamsDecorator regionUrlDecorator = new RegionUrlDecorator(regionProvider);

        final UrlParamsDecorator informersUrlDecorator =
                new InformersUrlDecorator();

        final String path = context.getString(R.string.searchlib_informers_url);

        Uri.Builder builder = Uri.parse(path).buildUpon()
                .appendQueryParameter("os_version", Build.VERSION.RELEASE)
                .appendQueryParameter("app_platform", "android")
                .appendQueryParameter("app_id", context.getPackageName())
                .appendQueryParameter("app_version", "6024000");

        builder = builder.build().buildUpon()
                .appendQueryParameter("lang", Utils.getLanguage(context));
        final WrapperInformersAdapter wrapperInformersAdapter = (WrapperInformersAdapter) adapter;
        final JsonAdapter<?> wrappedAdapter = wrapperInformersAdapter.getWrappedAdapter();
        final Map<String, String> convertMapping;
        // Only a CombinableInformersAdapter exposes per-informer adapters; for any other wrapped
        // adapter convertMapping stays null and no block parameter is sent.
        if (wrappedAdapter instanceof CombinableInformersAdapter) {
            final CombinableInformersAdapter combinableAdapter =
                    (CombinableInformersAdapter) wrappedAdapter;
            final Map<String, InformerResponseAdapter<?>> adaptersMap = combinableAdapter.getAdapters();
            convertMapping = new HashMap<String, String>(adaptersMap.size());
            for (final Map.Entry<String, InformerResponseAdapter<?>> entry : adaptersMap.entrySet()) {
                // Inverts the map so each response type points to its adapter key. If two adapters
                // report the same type, the entry iterated last wins.
                convertMapping.put(entry.getValue().getType(), entry.getKey());
            }
        } else {
            convertMapping = null;
        }

        String blockList = null;
        if (convertMapping != null) {
            Collection<String> blockCollection = null;
            // Example: with mapping {"a"→"x", "b"→"y"} and informers {"b", "c"}, only "b" matches,
            // so the block list is "y". Since informers is a HashSet, the order of several keys in
            // the list is not fixed.
            for (final String informer : informers) {
                final String key = convertMapping.get(informer);
                if (key != null) {
                    if (blockCollection == null) {
                        // The list is created only when the first match is found, so with no
                        // matches blockList stays null.
                        blockCollection = new ArrayList<String>(Math.min(convertMapping.size(), informers.size()));
                    }
                    blockCollection.add(key);
                }
            }
            if (blockCollection != null) {
                blockList = TextUtils.join(",", blockCollection);
            }
        }

        // This check skips the parameter both when there is no mapping and when no informer
        // matched.
        if (!TextUtils.isEmpty(blockList)) {
            builder.appendQueryParameter("block", blockList);
        }

        // Each decorator appends its own query parameters to the same builder after the fixed
        // ones. The cell id from the helper is appended last.
        idsUrlDecorator.appendParams(builder);
        locationUrlDecorator.appendParams(builder);
        regionUrlDecorator.appendParams(builder);
        informersUrlDecorator.appendParams(builder);
        helper.appendCellId(builder);

        final Uri uri = builder.build();
        // The adapter is carried with the request together with the URI and the optional Wi-Fi
        // body.
        return new InformersRequest(uri, postData, adapter);
    }
}
