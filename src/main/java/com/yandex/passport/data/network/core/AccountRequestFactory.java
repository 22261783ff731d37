/*
 * Maps a raw OkHttp Response to an ApiResult through a single method.
 */
package com.yandex.passport.data.network.core;

import okhttp3.Response;
import com.yandex.passport.common.network.ApiResult;

public interface AccountRequestFactory {
   ApiResult createRequest(Response response);
}
