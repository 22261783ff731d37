// Stand-in for the maker's old promo library (not in the tree): why a banner was not announced.
package com.yandex.promolib.impl;

import com.yandex.promolib.DisplayFailReason;

public final class AnnouncementError implements DisplayFailReason {
    private final int code;
    private final String message;

    public AnnouncementError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
