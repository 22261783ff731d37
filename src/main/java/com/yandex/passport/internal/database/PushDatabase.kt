package com.yandex.passport.internal.database

/** Written bare (no file holds it; `core/accounts/AccountsServiceProvider` id 2 hands it to the push subscriber): no file reads a member. */
class PushDatabase
