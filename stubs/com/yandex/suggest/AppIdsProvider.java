// Stand-in for the suggest SDK's AppIdsProvider (the maker's outside code; not served): the application's ids: a() the uuid, b() the device id (getUuid/getDeviceId, as the provider reads them)
package com.yandex.suggest;

public interface AppIdsProvider {
    String a();

    String b();

    default String getUuid() {
        return a();
    }

    default String getDeviceId() {
        return b();
    }

    /** No ids. */
    class ConstAppIdsProvider implements AppIdsProvider {
        @Override
        public String a() {
            return null;
        }

        @Override
        public String b() {
            return null;
        }
    }
}
