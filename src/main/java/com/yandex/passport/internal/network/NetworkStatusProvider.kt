package com.yandex.passport.internal.network

/** Written bare (`core/accounts/AccountsServiceProvider` hands it from the graph to the reporters' coordinator; no file reads a member). */
class NetworkStatusProvider
