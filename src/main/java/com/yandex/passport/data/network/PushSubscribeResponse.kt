package com.yandex.passport.data.network

/** `core/accounts/AccountsServiceProvider` hands it from the graph to the push subscriber; nothing reads a member. */
class PushSubscribeResponse
