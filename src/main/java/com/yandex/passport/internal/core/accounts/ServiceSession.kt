package com.yandex.passport.internal.core.accounts

/** `AccountsServiceProvider` id 1 hands it to the accounts retriever; nothing reads a member. */
class ServiceSession
