package com.yandex.passport.internal.database

/**
 * `push/ProviderFactory` kind 0 hands it from the graph to the push subscription manager; nothing
 * reads a member.
 */
class DatabaseWrapper
