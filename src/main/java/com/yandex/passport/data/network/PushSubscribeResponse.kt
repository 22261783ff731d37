package com.yandex.passport.data.network

/** Written bare (`core/accounts/AccountsServiceProvider` hands it from the graph to the push subscriber; no file reads a member). */
class PushSubscribeResponse
