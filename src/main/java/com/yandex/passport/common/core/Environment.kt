package com.yandex.passport.common.core

/** A sign-in backend environment, known by the integer id that parcels, uids and links carry. */
enum class Environment(val id: Int) {
    PRODUCTION(1),
    TEAM_PRODUCTION(2),
    TESTING(3),
    TEAM_TESTING(4),
    RC(5);

    companion object {
        @JvmStatic
        fun from(id: Int): Environment =
            entries.firstOrNull { it.id == id } ?: throw IllegalArgumentException("Unknown environment id $id")
    }
}
