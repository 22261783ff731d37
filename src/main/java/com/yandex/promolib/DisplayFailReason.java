package com.yandex.promolib;

/**
 * Codes for displaying failing
 */
public interface DisplayFailReason {

    /**
     * Fallback for failures that match none of the listed codes; the listed codes run from 0 to 5.
     */
    int CODE_UNKNOWN = -1;
    /**
     * Errors codes
     */
    int CODE_NOTHING_TO_DISPLAY = 0;
    int CODE_EMPTY_RESPONSE = 1;
    int CODE_NETWORK_ERROR = 2;
    int CODE_FORBIDDEN_TO_DISPLAY = 3;
    int CODE_INVALID_BANNER_DATA = 4;
    int CODE_CANCELED_BY_USER = 5;

    /**
     * @return Error code from DisplayFailReason
     */
    int getCode();

    /**
     * @return Error message from DisplayFailReason
     */
    String getMessage();
}
