package ru.yandex.searchlib.network;

import android.net.Uri;

public interface Request<RESP extends Response> {

    /**
     * Passed verbatim to HttpURLConnection.setRequestMethod, so it must be an upper-case method
     * name.
     */
    String METHOD_GET = "GET";

    String VALUE_ANDROID = "android";

    /**
     * Query parameter keys shared by all request implementations.
     */
    String KEY_APP_VERSION = "app_version";
    String KEY_APP_PLATFORM = "app_platform";
    String KEY_OS_VERSION = "os_version";
    String KEY_MANUFACTURER = "manufacturer";
    String KEY_MODEL = "model";
    String KEY_UUID = "uuid";
    String KEY_CLID = "clid";
    String KEY_SCREEN_W = "screen_w";
    String KEY_SCREEN_H = "screen_h";

    /**
     * Returns HTTP Method
     *
     * @return HTTP Method
     */
    String getMethod();

    /**
     * Returns parser that will convert HTTP response input stream.
     *
     * @return response parser
     */
    Parser<RESP> getResponseParser();

    /**
     * Returns request URL
     * @return URI
     */
    Uri getUrl() throws InterruptedException;

}
