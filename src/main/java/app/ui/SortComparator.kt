/*
 * Picks one ordering per instance from the kind fixed at construction and applies it on every
 * compare call, so the caller must build the comparator with the kind that matches the elements it
 * sorts. Each branch casts both arguments to that kind's element type, so mixed types or a null
 * argument end in an exception. An unknown kind throws IllegalArgumentException only when compare
 * first runs, not at construction. Kinds 19 to 21 rank accounts through the companion's three
 * helpers, which share one chain of tie-breaks: more badges first, then a preferred account flag,
 * then lowercased names and emails with nulls first.
 */
package app.ui

import android.view.View
import ru.yandex.metro.special.ui.search.SpecialSearchItem as SearchItem
import app.special.search.StationItem
import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.ui.bouncer.model.BouncerCredentials
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount
import com.yandex.passport.internal.ui.bouncer.model.MasterCredentials
import java.lang.reflect.Method
import java.util.Locale
import scheme.distance.DistanceFormat

/**
 * Holds no state apart from kind, so one instance can serve any number of sorts of the same kind.
 */
class SortComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(o: Any?, o1: Any?): Int {

        return when (kind) {

            // The other kinds (libraries' own orderings that R8 merged here: Play services' activities,
            // recycler views' items, view z order, badges, sessions and more) read those libraries'
            // internals; nothing in the program makes them, and they stand in SortComparatorMerged.kt,
            // out of the build. Nothing makes 17-21 either (the sign-in accounts: 17 by when their info
            // was read, R8's `l_2.f.d` read as `accountInfo.retrievalTime`; 18 the shared-account items,
            // written `sso/d_2`; 19-21 the bouncer chooser's accounts and family masters; guesses).
            4 -> {

                // Ascending by appliesFrom, so the format that applies from the smallest value
                // comes first.
                o as DistanceFormat
                o1 as DistanceFormat

                var attachedOffset1 = o.appliesFrom
                var attachedOffset2 = o1.appliesFrom

                attachedOffset1 compareTo attachedOffset2

            }

            5 -> {

                o as IntArray
                o1 as IntArray

                // Only element 0 of each array is read, so arrays differing only later compare
                // equal, and an empty array throws. For example, [3, 9] against [5, 1] gives 3 - 5
                // = -2, which puts [3, 9] first.
                var size1 = o[0]
                var size2 = o1[0]

                size1 - size2

            }

            7 -> {

                o as Method
                o1 as Method

                // Ascending by method name using String.compareTo, which compares UTF-16 code
                // units, so "Z" sorts before "a". Overloads that share a name compare equal.
                var name1 = o.name
                var name2 = o1.name

                name1.compareTo(name2)
            }

            11 -> {

                // Each item must be both a SearchItem and a StationItem, otherwise the second cast
                // throws. Titles are then compared case-sensitively.
                val station1 = o as SearchItem as StationItem
                val station2 = o1 as SearchItem as StationItem

                var title1 = station1.title
                var title2 = station2.title

                title1.compareTo(title2)
            }

            12 -> {

                // The operands are swapped, so the order is descending. toInt truncates, so 2.9
                // and 2 compare equal. For example, 3 against 7 gives 7 compareTo 3 = 1, which
                // puts 7 first.
                var i1 = (o as Number).toInt()
                var i2 = (o1 as Number).toInt()

                i2 compareTo i1
            }

            17 -> {

                o as PassportAccount
                o1 as PassportAccount

                // Ascending by accountInfo.retrievalTime, so the smallest value comes first
                // whatever the local names suggest.
                var localCreationTimestamp1 = o.accountInfo.retrievalTime
                var localCreationTimestamp2 = o1.accountInfo.retrievalTime

                var u1 = localCreationTimestamp1
                var u2 = localCreationTimestamp2

                u1.compareTo(u2)

            }

            18 -> {

                // The operands are swapped, which reverses the natural ordering of e.
                o as com.yandex.passport.internal.sso.d_2
                o1 as com.yandex.passport.internal.sso.d_2

                var accountName1 = o.e
                var accountName2 = o1.e

                accountName2.compareTo(accountName1)

            }

            19 -> {

                // Both arguments must be BouncerCredentials. Each same-type pair uses its own
                // helper.
                o as BouncerCredentials
                o1 as BouncerCredentials

                // Mixed kinds use the cross comparison, negated when the order is swapped
                if (o is CommonAccount && o1 is CommonAccount) {

                    compareTracks(o, o1)

                } else if (o is MasterCredentials && o1 is MasterCredentials) {

                    compareAccounts(o, o1)

                } else if (o is CommonAccount && o1 is MasterCredentials) {

                    compareTrackWithAccount(o, o1)

                } else if (o is MasterCredentials && o1 is CommonAccount) {

                    -1 * compareTrackWithAccount(o1, o)

                } else {

                    (o1 is CommonAccount) compareTo (o is CommonAccount)

                }

            }

            20 -> {

                o as CommonAccount
                o1 as CommonAccount

                compareTracks(o, o1)

            }

            21 -> {

                var account1 = o as MasterCredentials
                var account2 = o1 as MasterCredentials

                compareAccounts(account1, account2)

            }

            23 -> {

                var view1 = o as View
                var view2 = o1 as View

                // Ascending by top edge, which is relative to the parent. For example, tops 40 and
                // 120 give -80, so the higher view comes first.
                var top1 = view1.top
                var top2 = view2.top

                top1 - top2

            }

            24 -> {

                o as MutableMap.MutableEntry<*, *>
                o1 as MutableMap.MutableEntry<*, *>

                // Every key must be a non-null Int, otherwise the cast throws. Entries then sort
                // by ascending key.
                var key1 = o.key as Int
                var key2 = o1.key as Int

                key1 compareTo key2
            }

            25 -> {

                o as MutableMap.MutableEntry<*, *>
                o1 as MutableMap.MutableEntry<*, *>

                // Uses the same ascending Int-key ordering as kind 24.
                var key1 = o.key as Int
                var key2 = o1.key as Int

                key1 compareTo key2
            }

            else -> throw IllegalArgumentException("No comparator kind $kind")
        }

    }

    // The sign-in library's account orderings (the bouncer chooser's accounts and family masters, by
    // their badges, kind and names): R8's bouncer.model M0_2, N0_2, O0_2 read as CommonAccount,
    // MasterCredentials, BouncerCredentials; which account member each R8 name is, a guess (README).
    companion object {

        /**
         * More badges first, then hasPlus true first, then primaryAliasType 1 first, then
         * ascending account kind, then lowercased display name, login and default email. The first
         * tier that differs decides. For example, 2 badges against 0 gives 0 compareTo 2 = -1,
         * which keeps the first account ahead.
         */
        @JvmStatic
        fun compareTracks(o1: CommonAccount, o2: CommonAccount): Int {

            var diff = o2.badges.size compareTo o1.badges.size

            if (diff != 0) return diff

            val o1Account = o1.modernAccount
            val o2Account = o2.modernAccount

            // The operands are swapped so that true sorts before false, matching the badge tier's
            // descending direction.
            diff = compareValues(o2Account.accountInfo.hasPlus, o1Account.accountInfo.hasPlus)

            if (diff != 0) return diff

            diff = (o2Account.accountInfo.primaryAliasType == 1) compareTo (o1Account.accountInfo.primaryAliasType == 1)

            if (diff != 0) return diff

            // compareValues places a null kind before any non-null one.
            diff = compareValues(o1Account.getAccountKind(), o2Account.getAccountKind())

            if (diff != 0) return diff

            // Lowercasing with Locale.ROOT keeps the result independent of the device language.
            // For example, it avoids the Turkish dotless i.
            var first: String? = o1Account.accountInfo.displayName.lowercase(Locale.ROOT)
            var result: String? = o2Account.accountInfo.displayName.lowercase(Locale.ROOT)

            diff = compareValues(first, result)

            if (diff != 0) return diff

            val (name1, name2) = o1 to o2

            // login may be null, and compareValues puts a null login before any string.
            first = name1.modernAccount.login?.lowercase(Locale.ROOT)
            result = name2.modernAccount.login?.lowercase(Locale.ROOT)

            diff = compareValues(first, result)

            if (diff != 0) return diff

            first = name1.modernAccount.accountInfo.nativeDefaultEmail?.lowercase(Locale.ROOT)
            result = name2.modernAccount.accountInfo.nativeDefaultEmail?.lowercase(Locale.ROOT)

            return compareValues(first, result)

        }

        /**
         * More badges first, then PORTAL accounts first, then lowercased display name, then
         * lowercased email, with nulls first in both.
         */
        @JvmStatic
        fun compareAccounts(o1: MasterCredentials, o2: MasterCredentials): Int {

            var diff = o2.badges.size compareTo o1.badges.size

            if (diff != 0) return diff

            val limit: ChildishLevel = ChildishLevel.PORTAL

            // true compareTo false is 1, and swapping the operands puts the PORTAL account first.
            // For example, o1 PORTAL and o2 not gives false compareTo true = -1.
            diff = (o2.accountKind == limit) compareTo (o1.accountKind == limit)

            if (diff != 0) return diff

            var first = o1.displayName?.lowercase(Locale.ROOT)
            var result = o2.displayName?.lowercase(Locale.ROOT)

            diff = compareValues(first, result)

            if (diff != 0) return diff

            first = o1.email?.lowercase(Locale.ROOT)
            result = o2.email?.lowercase(Locale.ROOT)

            return compareValues(first, result)

        }

        /**
         * Uses compareAccounts' tiers across the two types, treating the account's PORTAL kind and
         * the track's alias type 1 as the same tier. kind 19 negates this result for the reversed
         * pair.
         */
        @JvmStatic
        fun compareTrackWithAccount(track: CommonAccount, account: MasterCredentials): Int {

            var diff = account.badges.size compareTo track.badges.size

            if (diff != 0) return diff

            val limit: ChildishLevel = ChildishLevel.PORTAL

            // If only the account is PORTAL, this gives true compareTo false = 1, so the account
            // sorts before the track.
            diff = (account.accountKind == limit) compareTo (track.modernAccount.accountInfo.primaryAliasType == 1)

            if (diff != 0) return diff

            val (o1, o2) = track to account

            var first = o1.modernAccount.accountInfo.displayName?.lowercase(Locale.ROOT)
            var result = o2.displayName?.lowercase(Locale.ROOT)

            diff = compareValues(first, result)

            if (diff != 0) return diff

            first = o1.modernAccount.accountInfo.nativeDefaultEmail?.lowercase(Locale.ROOT)
            result = o2.email?.lowercase(Locale.ROOT)

            return compareValues(first, result)

        }
    }

}
