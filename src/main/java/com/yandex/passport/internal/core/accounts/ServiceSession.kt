package com.yandex.passport.internal.core.accounts

/** Written bare (no file holds it; `AccountsServiceProvider` id 1 hands it to the accounts retriever): no file reads a member. */
class ServiceSession
