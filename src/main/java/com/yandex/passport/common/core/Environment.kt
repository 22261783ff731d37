package com.yandex.passport.common.core

/** A sign-in backend environment, known by the integer id that parcels, uids and links carry. */
enum class Environment(val id: Int) {
    PRODUCTION(1),
    TEAM_PRODUCTION(2),
    TESTING(3),
    TEAM_TESTING(4),
    RC(5);

    /** The api's form of this environment, by its id. */
    fun toImplEnvironment(): com.yandex.passport.api.impl.Environment = com.yandex.passport.api.impl.Environment.from(id)

    companion object {
        @JvmStatic
        fun from(id: Int): Environment =
            entries.firstOrNull { it.id == id } ?: throw IllegalArgumentException("Unknown environment id $id")
    }
}
