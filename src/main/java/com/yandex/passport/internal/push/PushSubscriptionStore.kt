package com.yandex.passport.internal.push

/** Written bare (no file holds it; `core/accounts/AccountsServiceProvider` id 2 hands it to [PushSubscriber]): no file reads a member. */
class PushSubscriptionStore
