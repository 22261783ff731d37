package com.yandex.passport.internal.database

/**
 * Written bare (`push/ProviderFactory` kind 0 hands it from the graph to the push subscription
 * manager; no file reads a member).
 */
class DatabaseWrapper
