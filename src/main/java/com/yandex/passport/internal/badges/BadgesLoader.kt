/*
 * Reads the cached badges answer, parses it and returns this app's Android badges with their
 * localized data. Reading and clearing the cache run on the storage's IO dispatcher, while parsing
 * and matching run on the default dispatcher given to the base class. A missing cache gives an
 * empty list. Unparsable content also gives an empty list, after it is reported and the cache is
 * cleared.
 */
package com.yandex.passport.internal.badges

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.BadgesResult
import com.yandex.passport.data.network.core.NetworkConstants
import com.yandex.passport.internal.report.CacheCorrupted
import com.yandex.passport.common.domain.UseCase as TypedHolder
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

internal class BadgesLoader(
    coroutineDispatchers: CoroutineDispatchers,
    private val context: Context,
    private val badgesStorage: BadgesStorage
) : TypedHolder<Unit, List<LocalizedBadge>>(
    coroutineDispatchers.default
) {

    override suspend fun handleEvent(input: Unit): List<LocalizedBadge> {

        val content = withContext(badgesStorage.dispatchers.io) {
            readBadgesContinuation(badgesStorage)
        }

        // Null content means no badges rather than an error.
        if (content == null) {
            return emptyList()
        }

        val result = try {
            NetworkConstants.serializer.decodeFromString(
                BadgesResult.Companion.serializer(),
                content
            )
        } catch (e: SerializationException) {
            badgesStorage.badgesReporter.reportEvent(
                CacheCorrupted
            )
            // Removes the corrupt file and its last_update time, so the same content is not parsed
            // again.
            withContext(badgesStorage.dispatchers.io) {
                clearBadgesContinuation(badgesStorage)
            }
            return emptyList()
        }

        // Only the first configuration whose platform and app id both match is used; if none
        // matches, there are no badges.
        val config = result.appsConfiguration
            .firstOrNull { it.platform == "android" && it.appId == context.packageName }

        val myBadges = config?.badgeIds.orEmpty()

        val localization = result.badgesSpecification
            .associateBy { it.id }

        val list = ArrayList<LocalizedBadge>()

        // Output keeps the config's id order and skips ids with no specification, so ids [a, b]
        // with only b specified give [b].
        for (id in myBadges) {

            val localized = localization[id]?.let { badge ->
                LocalizedBadge(
                    badge.id,
                    badge.titles,
                    badge.translations.mapValues { it.value.primary },
                    badge.translations.mapValues { it.value.secondary }
                )
            }

            if (localized != null) {
                list.add(localized)
            }

        }

        return list

    }
}
