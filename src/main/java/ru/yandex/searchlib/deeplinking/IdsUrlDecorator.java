/*
 * Supplies id query parameters for URLs. uuid is always considered, and did only when the
 * constructor flag asks for it. Each id is added only when non-empty, so the map can be empty.
 */
package ru.yandex.searchlib.deeplinking;

import android.text.TextUtils;

import java.util.Map;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.auth.IdsProviderWithUserInfo;
import ru.yandex.searchlib.auth.IdsWithUserInfoWrapper;

public class IdsUrlDecorator extends UrlParamsDecorator {
    public final boolean includeDid;
    public final boolean includeUuid;
    public final IdsProviderWithUserInfo idsProvider;

    public IdsUrlDecorator(IdsProviderWithUserInfo idsProviderWithUserInfo, boolean includeDid) {
        this.idsProvider = idsProviderWithUserInfo;
        this.includeUuid = true;
        this.includeDid = includeDid;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap(2);
        if (this.includeUuid) {
            String id = this.idsProvider.getId();
            if (!TextUtils.isEmpty(id)) {
                params.put("uuid", id);
            }
        }
        if (this.includeDid) {
            // Reading the device id needs the provider to be an IdsWithUserInfoWrapper, because
            // the cast reaches its delegate directly.
            String deviceId = ((IdsWithUserInfoWrapper) this.idsProvider).delegate.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                params.put("did", deviceId);
            }
        }
        return params;
    }
}
