package com.yandex.passport.internal.push

/** `core/accounts/AccountsServiceProvider` id 2 hands it to [PushSubscriber]; nothing reads a member. */
class PushSubscriptionStore
