package com.yandex.passport.internal.ui.bouncer.roundabout

/**
 * The roundabout's header part (`core/accounts/AccountsFactoryProvider` id 4 hands it to
 * [RoundaboutChunk], nothing calls a member).
 */
class RoundaboutHeaderChunk
