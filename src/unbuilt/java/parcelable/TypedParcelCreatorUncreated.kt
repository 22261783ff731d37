// The kinds of parcelable.TypedParcelCreator that stay out (each checked against the built classes;
// README, "Files out of the build"). Second copies: 2 (AndroidX core's android.support.v4.os.ResultReceiver: the
// receiver's binder through IResultReceiver.Stub.asInterface), 8-10 (Material's CalendarConstraints,
// DateValidatorPointForward, Month: com.google.android.material's own CREATORs), 11 (api/impl/Environment),
// 19 (common/core/Uid), 23 (common/properties/PropertyValue), 25 (data/models/ParameterRule, @Parcelize),
// 26 (data/models/TimestampedValue), 27 (data/models/FlagParcelable, @Parcelize): each built with its own CREATOR.
// 14-15 (common/bitflag's int mask and its holder, not in the project): the account filter's kind flags
// (AppUtilsMerged's createAccountFilter makes c_2 from the public filter's flags); their built twin is
// entities/AccountFilter's childishLevels set (filters/createAccountFilter), which it parcels as ordinals.
// 12, 17, 21, 22, 29 are in the class; 13, 16, 18, 24, the CREATORs of the built
// common/account/MasterToken, common/core/Environment (by name), common/core/UserTag and
// common/resources/DrawableResource, are in the class.
// Older twins: 20 and 28, the CREATORs of common/core/UserInfoCore (R8's g_2: the
// class CommonUtils.parseAccountInfo gets from data.mapper.a_2.a, the project's UserInfoMapper) and
// data/models/UserInfo (w_2, what that mapper reads; SwitchLambda 2 and ReceiverDispatcher 25 make it
// from the backend's JSON). They read another version's layout of those classes. Both layouts hold 43
// values, 19 of them flags, and the tags (UserTag, R8's e_2, for g_2; strings for w_2). Past that they
// differ in kind: these reads are 2 ints, 2 longs (the first through the time value), 2 nullable longs,
// 16 strings and a map of string sets. The project's UserInfoMapper, the class's one maker in the
// program, passes 1 int, 3 longs and 19 strings, and no map and no nullable value. The built classes
// follow the mapper (and data/models/UserInfo holds mode, origin and displayEmailType as the sign-in code
// reads them). There the second int, a fourth long and the map of string sets have no field, three of
// the mapper's strings would have no read, and longs that are never null would take nullable reads.
// Fitting the reads would add fields and change types, which would rewrite the built classes. Nothing parcels either class: no
// built class writes one, UserInfoCore is not Parcelable, and PassportAccount carries its user info as JSON.
package parcelable

import android.os.Parcel
import android.os.Parcelable
import app.card.CardPosition
import com.google.android.material.datepicker.b_2
import com.google.android.material.datepicker.c_2
import com.google.android.material.datepicker.l_2
import com.yandex.passport.common.core.g_2
import com.yandex.passport.data.models.i_2
import com.yandex.passport.data.models.w_2
import org.joda.time.Duration

internal fun uncreatedParcel(kind: Int, parcel: Parcel): Any? = when (kind) {
        2 -> {
            val holder = remote.RemoteServiceHolder()
            val b = parcel.readStrongBinder()
            // The value is not used; reading it loads the stub class.
            val stubCode = remote.RemoteServiceStub.transactionCode
            val service: remote.IRemoteService?
            if (b == null) {
                service = null
            } else {
                // Inside the same process the local object is returned and used directly;
                // otherwise calls go through a proxy wrapping the binder.
                val iin = b.queryLocalInterface(remote.IRemoteService.DESCRIPTOR)
                service = if (iin != null && iin is remote.IRemoteService) {
                    iin
                } else {
                    val proxy = remote.RemoteServiceProxy()
                    proxy.binder = b
                    proxy
                }
            }
            holder.service = service
            holder
        }
        8 -> {
            val first = parcel.readParcelable<l_2>(l_2::class.java.classLoader)
            val second = parcel.readParcelable<l_2>(l_2::class.java.classLoader)
            val third = parcel.readParcelable<l_2>(l_2::class.java.classLoader)
            val fourth = parcel.readParcelable<c_2>(c_2::class.java.classLoader)
            // The third and fourth values read are passed swapped: the constructor receives first,
            // second, fourth, third.
            b_2(first, second, fourth, third)
        }
        9 -> c_2(parcel.readLong())
        10 -> l_2.b(parcel.readInt(), parcel.readInt())
        11 -> {
            com.yandex.passport.api.impl.a_2.a(parcel.readInt())
        }
        14 -> {
            com.yandex.passport.common.bitflag.b_2(parcel.readInt())
        }
        15 -> {
            com.yandex.passport.common.bitflag.c_2(
                parcel.readParcelable<com.yandex.passport.common.bitflag.b_2>(
                    com.yandex.passport.common.bitflag.c_2::class.java.classLoader
                )
            )
        }
        // The nested value is read inline, ahead of the long.
        19 -> com.yandex.passport.common.core.f_2(
            com.yandex.passport.common.core.b_2.CREATOR.createFromParcel(parcel),
            parcel.readLong()
        )
        // The read order below is the wire format. The constructor call takes a different order,
        // so a writer must follow these reads, not the argument list.
        20 -> {
            val firstText = parcel.readString()
            val secondText = parcel.readString()
            // Only this first long goes through time.a_2.d; the second long is used raw.
            val firstLong = com.yandex.passport.common.time.a_2.d(parcel.readLong())
            val secondLong = parcel.readLong()
            val thirdText = parcel.readString()
            val fourthText = parcel.readString()
            val fifthText = parcel.readString()
            val firstInt = parcel.readInt()
            val sixthText = parcel.readString()
            val seventhText = parcel.readString()
            val firstFlag = parcel.readInt() != 0
            val eighthText = parcel.readString()
            val secondFlag = parcel.readInt() != 0
            val ninthText = parcel.readString()
            val thirdFlag = parcel.readInt() != 0
            val fourthFlag = parcel.readInt() != 0
            val fifthFlag = parcel.readInt() != 0
            val tenthText = parcel.readString()
            val eleventhText = parcel.readString()
            val twelfthText = parcel.readString()
            val secondInt = parcel.readInt()
            val thirteenthText = parcel.readString()
            val fourteenthText = parcel.readString()
            val sixthFlag = parcel.readInt() != 0
            val fifteenthText = parcel.readString()
            val seventhFlag = parcel.readInt() != 0
            val eighthFlag = parcel.readInt() != 0
            val ninthFlag = parcel.readInt() != 0
            // A count precedes the items, and a negative count throws from the ArrayList
            // constructor.
            val itemCount = parcel.readInt()
            val items = ArrayList<com.yandex.passport.common.core.e_2>(itemCount)
            repeat(itemCount) {
                items.add(com.yandex.passport.common.core.e_2.CREATOR.createFromParcel(parcel))
            }
            val tenthFlag = parcel.readInt() != 0
            val eleventhFlag = parcel.readInt() != 0
            val twelfthFlag = parcel.readInt() != 0
            val thirteenthFlag = parcel.readInt() != 0
            val fourteenthFlag = parcel.readInt() != 0
            val fifteenthFlag = parcel.readInt() != 0
            val sixteenthFlag = parcel.readInt() != 0
            // A nullable long is written as a presence int followed by the value. A zero marker
            // means null, and no long follows it.
            val firstOptionalLong = if (parcel.readInt() == 0) null else parcel.readLong()
            val sixteenthText = parcel.readString()
            // Each group is a key, a member count and that many strings. Sets drop duplicate
            // members; a repeated key replaces the earlier set.
            val groupCount = parcel.readInt()
            val groups = LinkedHashMap<String?, LinkedHashSet<String?>>(groupCount)
            repeat(groupCount) {
                val key = parcel.readString()
                val memberCount = parcel.readInt()
                val members = LinkedHashSet<String?>(memberCount)
                repeat(memberCount) {
                    members.add(parcel.readString())
                }
                groups.put(key, members)
            }
            val secondOptionalLong = if (parcel.readInt() == 0) null else parcel.readLong()
            val seventeenthFlag = parcel.readInt() != 0
            val eighteenthFlag = parcel.readInt() != 0
            val nineteenthFlag = parcel.readInt() != 0
            g_2(
                firstInt, secondInt, firstLong, secondLong, firstOptionalLong, secondOptionalLong,
                firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText,
                eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText,
                fourteenthText, fifteenthText, sixteenthText, items, groups,
                firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag,
                eighthFlag, ninthFlag, tenthFlag, eleventhFlag, twelfthFlag, thirteenthFlag,
                fourteenthFlag, fifteenthFlag, sixteenthFlag, seventeenthFlag, eighteenthFlag,
                nineteenthFlag
            )
        }
        23 -> com.yandex.passport.common.properties.a_2(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )
        25 -> {
            val type = i_2.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val values = LinkedHashSet<String?>(size)
            repeat(size) {
                values.add(parcel.readString())
            }
            com.yandex.passport.data.models.j_2(type, values)
        }
        26 -> {
            // The long and the string are read before the int, even though the int is passed
            // second.
            val longValue = parcel.readLong()
            val text = parcel.readString()
            com.yandex.passport.data.models.k(longValue, parcel.readInt(), text)
        }
        27 -> {
            // The payload is one int, which is read and discarded.
            parcel.readInt()
            com.yandex.passport.data.models.l_2()
        }
        // Close to kind 20 but not interchangeable. There is one more string before firstInt, a
        // string list in place of the counted items, and no string between the first optional long
        // and the groups.
        28 -> {
            val firstText = parcel.readString()
            val secondText = parcel.readString()
            val firstLong = com.yandex.passport.common.time.a_2.d(parcel.readLong())
            val secondLong = parcel.readLong()
            val thirdText = parcel.readString()
            val fourthText = parcel.readString()
            val fifthText = parcel.readString()
            val sixthText = parcel.readString()
            val firstInt = parcel.readInt()
            val seventhText = parcel.readString()
            val eighthText = parcel.readString()
            val firstFlag = parcel.readInt() != 0
            val ninthText = parcel.readString()
            val secondFlag = parcel.readInt() != 0
            val tenthText = parcel.readString()
            val thirdFlag = parcel.readInt() != 0
            val fourthFlag = parcel.readInt() != 0
            val fifthFlag = parcel.readInt() != 0
            val eleventhText = parcel.readString()
            val twelfthText = parcel.readString()
            val thirteenthText = parcel.readString()
            val secondInt = parcel.readInt()
            val fourteenthText = parcel.readString()
            val fifteenthText = parcel.readString()
            val sixthFlag = parcel.readInt() != 0
            val sixteenthText = parcel.readString()
            val seventhFlag = parcel.readInt() != 0
            val eighthFlag = parcel.readInt() != 0
            val ninthFlag = parcel.readInt() != 0
            // A length of -1 written for the list comes back as null.
            val texts = parcel.createStringArrayList()
            val tenthFlag = parcel.readInt() != 0
            val eleventhFlag = parcel.readInt() != 0
            val twelfthFlag = parcel.readInt() != 0
            val thirteenthFlag = parcel.readInt() != 0
            val fourteenthFlag = parcel.readInt() != 0
            val fifteenthFlag = parcel.readInt() != 0
            val sixteenthFlag = parcel.readInt() != 0
            val firstOptionalLong = if (parcel.readInt() == 0) null else parcel.readLong()
            val groupCount = parcel.readInt()
            val groups = LinkedHashMap<String?, LinkedHashSet<String?>>(groupCount)
            repeat(groupCount) {
                val key = parcel.readString()
                val memberCount = parcel.readInt()
                val members = LinkedHashSet<String?>(memberCount)
                repeat(memberCount) {
                    members.add(parcel.readString())
                }
                groups.put(key, members)
            }
            val secondOptionalLong = if (parcel.readInt() == 0) null else parcel.readLong()
            val seventeenthFlag = parcel.readInt() != 0
            val eighteenthFlag = parcel.readInt() != 0
            val nineteenthFlag = parcel.readInt() != 0
            w_2(
                firstInt, secondInt, firstLong, secondLong, firstOptionalLong, secondOptionalLong,
                firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText,
                eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText,
                fourteenthText, fifteenthText, sixteenthText, texts, groups,
                firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag,
                eighthFlag, ninthFlag, tenthFlag, eleventhFlag, twelfthFlag, thirteenthFlag,
                fourteenthFlag, fifteenthFlag, sixteenthFlag, seventeenthFlag, eighteenthFlag,
                nineteenthFlag
            )
        }
        else -> null
}

internal fun uncreatedParcelArray(kind: Int, size: Int): Array<out Any?>? = when (kind) {
        2 -> arrayOfNulls<remote.RemoteServiceHolder>(size)
        4 -> arrayOfNulls<SavedOverTopBannerViewState>(size)
        6 -> arrayOfNulls<PriceSummary>(size)
        7 -> arrayOfNulls<SummaryTime>(size)
        8 -> arrayOfNulls<b_2>(size)
        9 -> arrayOfNulls<c_2>(size)
        10 -> arrayOfNulls<l_2>(size)
        11 -> arrayOfNulls<com.yandex.passport.api.impl.a_2>(size)
        14 -> arrayOfNulls<com.yandex.passport.common.bitflag.b_2>(size)
        15 -> arrayOfNulls<com.yandex.passport.common.bitflag.c_2>(size)
        19 -> arrayOfNulls<com.yandex.passport.common.core.f_2>(size)
        20 -> arrayOfNulls<g_2>(size)
        23 -> arrayOfNulls<com.yandex.passport.common.properties.a_2>(size)
        25 -> arrayOfNulls<com.yandex.passport.data.models.j_2>(size)
        26 -> arrayOfNulls<com.yandex.passport.data.models.k>(size)
        27 -> arrayOfNulls<com.yandex.passport.data.models.l_2>(size)
        28 -> arrayOfNulls<w_2>(size)
        else -> null
}
