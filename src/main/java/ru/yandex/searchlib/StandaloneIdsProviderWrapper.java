/*
 * Supplies the device id and uuid from an IdsSource, preferring a uuid stored under key_uuid in
 * the migrated local preferences. The stored value is read once, lazily, and then cached for the
 * life of the object. When it is null, each call falls through to the delegate's uuid, so a value
 * stored later is never picked up.
 */
package ru.yandex.searchlib;

import ru.yandex.searchlib.auth.IdsWithUserInfoWrapper;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;

import ids.IdsSource;

class StandaloneIdsProviderWrapper extends IdsWithUserInfoWrapper {

    public final Object lock = new Object();
    public final LocalPreferencesHelper preferencesHelper;
    public volatile String uuid = null;
    /**
     * Set only after uuid is assigned, inside the lock, so a reader that sees true also sees the
     * loaded value.
     */
    public volatile boolean uuidLoaded = false;

    public StandaloneIdsProviderWrapper(IdsSource delegate, LocalPreferencesHelper preferencesHelper) {
        this.delegate = delegate;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public final String getId() {
        return delegate.getDeviceId();
    }

    @Override
    public final String getUuid() {
        if (!uuidLoaded) {
            synchronized (lock) {
                // The check is repeated inside the lock so that two first callers read the
                // preferences only once.
                if (!uuidLoaded) {
                    uuid = preferencesHelper.getMigratedPreferences().sharedPreferences.getString("key_uuid", null);
                    uuidLoaded = true;
                }
            }
        }
        String result = uuid;
        if (result == null) {
            result = delegate.getUuid();
        }
        return result;
    }
}
