/*
 * IOException carrying an ErrorType, with the constant's name as its message; a null errorType
 * fails in the constructor.
 */
package com.yandex.passport.internal.link_auth;

import com.yandex.passport.api.exception.ErrorType;

import java.io.IOException;

public final class LinkAuthException extends IOException {
    public final ErrorType errorType;

    public LinkAuthException(ErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }
}
