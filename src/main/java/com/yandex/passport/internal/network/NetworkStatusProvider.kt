package com.yandex.passport.internal.network

/** `core/accounts/AccountsServiceProvider` hands it from the graph to the reporters' coordinator; nothing reads a member. */
class NetworkStatusProvider
