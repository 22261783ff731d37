// Stand-in for the maker's analytics SDK (AppMetrica): the callback that its start-up parameters
// (device id, uuid) are handed to; nothing here asks for them.
package io.appmetrica.analytics;

public interface StartupParamsCallback {
    void onReceive(Result result);

    void onRequestError(Reason reason, Result result);

    final class Result {
        public final String deviceId;
        public final String uuid;

        public Result(String deviceId, String uuid) {
            this.deviceId = deviceId;
            this.uuid = uuid;
        }
    }

    enum Reason { UNKNOWN }
}
