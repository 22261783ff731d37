package com.yandex.passport.internal.network.mappers

/** Written bare (`push/LoginProviderFactory` hands it from the graph to the push service; no file reads a member). */
class ResponseMapper
