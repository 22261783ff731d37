package com.yandex.passport.internal.network

/** `account/AccountComponentProvider` hands it from the graph to the login controller; nothing reads a member. */
class NetworkStorage
