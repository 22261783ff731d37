package com.yandex.passport.data.network.core;

import com.yandex.passport.common.network.ApiResult;

/**
 * Declares a single untyped operation that takes a request object together with an ApiResult.
 */
public interface RequestExecutor {
   Object execute(Object request, ApiResult result);
}
