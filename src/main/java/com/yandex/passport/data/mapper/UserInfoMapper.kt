/*
 * Turns the parsed user info model into the core user info object, and writes and reads the
 * "<seconds>:<value>" strings used for timestamped fields. Both instance methods forward to the
 * companion's static mapping, so use cases holding an injected mapper and Java callers reach the
 * same code. The mapping copies each field in the order the core constructor expects and only adds
 * a default tag list when none came in. formatTimestamped and parseTimestamped round-trip a value
 * with the time cut to whole seconds.
 */
package com.yandex.passport.data.mapper

import com.yandex.passport.common.core.UserInfoCore
import com.yandex.passport.common.core.UserTag
import com.yandex.passport.common.time.TimeUtils
import com.yandex.passport.data.models.UserInfo
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json as c_2
import app.util.CommonUtils

/**
 * The JSON instance is kept as a public property; the mapping methods read no instance state.
 */
class UserInfoMapper(
    val dependency: c_2
) {

    /** The mapping below, as the use cases call it on their injected mapper. */
    @JvmName("mapUserInfo")
    fun toUserInfo(userInfoData: UserInfo): UserInfoCore = Companion.toUserInfo(userInfoData)

    /** [toUserInfo], as the sign-in answer's mapper calls it. */
    fun map(userInfoData: UserInfo): UserInfoCore = Companion.toUserInfo(userInfoData)

    companion object {
        @JvmStatic
        fun toUserInfo(userInfoData: UserInfo) : UserInfoCore {
            // Arguments are positional, so their order must match the core constructor's parameter
            // list; swapping two fields of the same type, such as two of the boolean flags, would
            // still compile but mislabel the data.
            return UserInfoCore(
                userInfoData.primaryAliasType,
                userInfoData.xTokenIssuedAt,
                userInfoData.uid,
                userInfoData.retrievalTime,
                userInfoData.locationId,
                userInfoData.registeredAt,
                userInfoData.body,
                userInfoData.eTag,
                userInfoData.displayName,
                userInfoData.normalizedDisplayLogin,
                userInfoData.avatarUrl,
                userInfoData.nativeDefaultEmail,
                userInfoData.socialProviderCode,
                userInfoData.yandexoidLogin,
                userInfoData.firstName,
                userInfoData.lastName,
                userInfoData.birthday,
                userInfoData.publicId,
                userInfoData.machineReadableLogin,
                userInfoData.familyId,
                userInfoData.publicName,
                userInfoData.displayLogin,
                userInfoData.tags.let { tags ->
                    if(tags.isEmpty()) {
                        // An empty incoming tag list is replaced by UserTag.DEFAULT_TAGS instead
                        // of being passed on as an empty list.
                        UserTag.DEFAULT_TAGS
                    } else {
                        // Each raw tag is wrapped in a UserTag, keeping the incoming order.
                        tags.map { UserTag(it) }
                    }
                },
                userInfoData.extraData,
                userInfoData.isAvatarEmpty,
                userInfoData.hasPassword,
                userInfoData.isBetaTester,
                userInfoData.hasPlus,
                userInfoData.hasMusicSubscription,
                userInfoData.isChild,
                userInfoData.is2faEnabled,
                userInfoData.isSms2faEnabled,
                userInfoData.isRfc2faEnabled,
                userInfoData.isPictureLoginForbidden,
                userInfoData.hasProCard,
                userInfoData.hasFamily,
                userInfoData.isDriveUser,
                userInfoData.isTaxiCompanyBound,
                userInfoData.isComplete,
                userInfoData.isCompletionRecommended,
                userInfoData.hasPhone,
                userInfoData.isEmailConfirmed,
                userInfoData.isSecure
            )
        }

        /** Parses a "<seconds>:<value>" string; anything else yields no value and a zero time. */
        @JvmStatic
        fun parseTimestamped(value: String?) : Pair<String?, TimeUtils> {
            // Null input skips this block. The string must split on ':' into exactly two parts,
            // and the return inside the lambda then exits the function: "12:abc" gives value "abc"
            // with a time built from 12 seconds, while "a:b:c" or a string without a colon falls
            // through to the default. A non-numeric seconds part becomes 0 instead of throwing,
            // and the value part goes through CommonUtils.emptyToNull.
            value?.let { str ->
                str.split(':').let { parsedValue ->
                    if (parsedValue.count() == 2) parsedValue else null
                }?.let { split ->
                    return Pair(
                        CommonUtils.emptyToNull(split[1]),
                        TimeUtils(
                            TimeUtils.timeOf(
                                seconds = split[0].toIntOrNull() ?: 0
                            )
                        )
                    )
                }
            }

            // Null input, or a string that does not split into exactly two parts, yields a null
            // value and TimeUtils(0L).
            return Pair(null, TimeUtils(0L))
        }

        /** Builds the "<seconds>:<value>" string read by [parseTimestamped]. */
        @JvmStatic
        fun formatTimestamped(timestamp: Long, value: String?): String {
            // Milliseconds are cut to whole seconds and narrowed to Int, so
            // formatTimestamped(12345, "abc") gives "12:abc", and a null value gives "12:".
            // Seconds beyond Int range wrap around on toInt(). A value that contains ':' yields
            // three parts when split, so parseTimestamped returns the default for it.
            return "" + (TimeUnit.MILLISECONDS.toSeconds(timestamp)).toInt() + ':' + (value ?: "")
        }
    }
}
