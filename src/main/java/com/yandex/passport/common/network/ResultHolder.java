/*
 * Error-type bound for ApiResult; getResult exposes the error's ErrorDetails.
 */
package com.yandex.passport.common.network;

public interface ResultHolder {
    ErrorDetails getResult();
}
