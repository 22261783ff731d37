// Stand-in for the maker's old promo library (not in the tree): told of a banner's reports.
package com.yandex.promolib.impl;

public interface ReportCallback<T> {
    void onReport(T report);
}
