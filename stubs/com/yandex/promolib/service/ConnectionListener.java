package com.yandex.promolib.service;

/** Stand-in for the maker's old promo library's connector listener (not in the tree): told when the promo service binds and goes. */
public interface ConnectionListener {
    void onConnected(YPLConnector connector);

    void onDisconnected(YPLConnector connector);
}
