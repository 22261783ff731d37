package com.yandex.passport.internal.database

/** `core/accounts/AccountsServiceProvider` id 2 hands it to the push subscriber; nothing reads a member. */
class PushDatabase
