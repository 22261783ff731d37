// Stand-in for the maker's old promo library (not in the tree): one step run when a banner is clicked.
package com.yandex.promolib.impl;

public interface ClickHandler {
    void handle();
}
