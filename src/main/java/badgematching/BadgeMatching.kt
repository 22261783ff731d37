package badgematching

import com.yandex.passport.internal.badges.LocalizedBadge

/** The badges of this list (the ones the app allows) whose ids are among [badgeIds], in this list's order. */
internal fun List<LocalizedBadge>.matchBadges(badgeIds: Collection<String>): List<LocalizedBadge> =
    filter { it.id in badgeIds }
