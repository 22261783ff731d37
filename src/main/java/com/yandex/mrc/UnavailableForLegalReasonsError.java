/*
 * Remote error carrying a description and a code, either UNKNOWN or LEGAL_REASON_PHONE_REQUIRED.
 */
package com.yandex.mrc;

import com.yandex.runtime.network.RemoteError;

public interface UnavailableForLegalReasonsError extends RemoteError {
    public enum Code {
        UNKNOWN,
        LEGAL_REASON_PHONE_REQUIRED,
    }

    Code getCode();
    String getDescription();
}
