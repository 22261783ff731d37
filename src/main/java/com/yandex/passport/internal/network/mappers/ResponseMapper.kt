package com.yandex.passport.internal.network.mappers

/** `push/LoginProviderFactory` hands it from the graph to the push service; nothing reads a member. */
class ResponseMapper
