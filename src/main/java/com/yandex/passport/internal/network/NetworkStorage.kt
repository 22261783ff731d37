package com.yandex.passport.internal.network

/** Written bare (`account/AccountComponentProvider` hands it from the graph to the login controller; no file reads a member). */
class NetworkStorage
