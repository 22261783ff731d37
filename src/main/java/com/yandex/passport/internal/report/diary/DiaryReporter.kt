/*
 * Writes each call's arguments as rows of the parameter table, naming every row by the method it
 * belongs to and the argument's key. Calls enter through recordArguments or reportMethods and fan
 * out through reportEntry, which picks a writer by the value's type. Every path ends in
 * reportCommon and insert. Nested values extend the key with a dot, so a Bundle under "extras"
 * inside method "login" gives rows named "extras.<key>". Each row is its own insert, and a failure
 * is caught per row, so the rest of a call's rows are still attempted.
 */
package com.yandex.passport.internal.report.diary

import android.os.Bundle
import androidx.room.util.performBlocking
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.diary.DiaryDaoHolder
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.database.diary.ParameterEntity
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.HandlerArgument
import com.yandex.passport.internal.properties.AuthorizeProperties
import com.yandex.passport.internal.properties.ChangePasswordProperties
import com.yandex.passport.internal.properties.DeleteAccountProperties
import com.yandex.passport.internal.properties.EditProfileProperties
import com.yandex.passport.internal.properties.ExternalProperties
import com.yandex.passport.internal.properties.LinkAccountProperties
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.BindPhoneProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.SetCurrentAccountPropertiesImpl
import com.yandex.passport.internal.properties.SocialApplicationBindProperties
import com.yandex.passport.internal.properties.SocialBindProperties
import com.yandex.passport.internal.properties.SocialRegistrationProperties
import com.yandex.passport.internal.properties.ThemeProperties
import com.yandex.passport.internal.properties.UserMenuProperties
import kotlinx.coroutines.withContext

/**
 * The diary's parameter records, one `diary_parameter` row for each argument of a method call (its codec's
 * key and its value as text), written on the background dispatcher. A Bundle's values are recorded one by one
 * under `tag.key`; a properties value is one row, and the properties it holds are recorded under `name.field`
 * by their own functions (the functions that the frames (the `Continuation` classes of this package) name:
 * kotlinc makes those here). A row that fails to be written is dropped ([reportCommon]'s result), the others
 * still go.
 */
class DiaryReporter(
    private val holder: DiaryDaoHolder,
    private val clock: Clock,
    private val dispatchers: CoroutineDispatchers,
) {
    /** Over the method records' store (`common/ServiceFactory` id 16): the same database and dispatchers. */
    constructor(clock: Clock, diary: MethodDiary) : this(diary.holder, clock, diary.dispatchers)

    /**
     * Delegates to reportMethods unchanged.
     */
    suspend fun recordArguments(method: BaseMethod) = reportMethods(method)

    /** A screen's call (its [sign]) under [methodName], with the arguments of its Bundle. */
    suspend fun recordArguments(sign: RoadSign, arguments: Bundle, methodName: String) {
        // The sign is written first, under the method's own name as both method and key, then each
        // Bundle entry under its key. A call to "login" with arguments {uid=5} gives rows (login,
        // login, sign) and (login, uid, 5).
        reportSimple(methodName, sign)
        reportBundle(arguments, methodName)
    }

    /**
     * Writes one row per argument, with the method named by method.kind.name and the row named by
     * the argument's codec key, in the order of method.arguments.
     */
    suspend fun reportMethods(method: BaseMethod) {
        for (argument in method.arguments) {
            // Every argument must be a HandlerArgument. Any other throws ClassCastException here,
            // outside reportCommon's catch, which ends the loop and reaches the caller.
            argument as HandlerArgument<*>
            reportEntry(method.kind.name, argument.codec.key, argument.argValue)
        }
    }

    /** The value under the method's own name (the screen's sign). */
    suspend fun reportSimple(methodName: String, value: Any?) = reportEntry(methodName, methodName, value)

    /**
     * For a top-level Bundle, the tag becomes the method name and each key is the row name,
     * unprefixed. Nested bundles go through reportBundleWithTag.
     */
    @Suppress("DEPRECATION")
    suspend fun reportBundle(bundle: Bundle, tag: String) {
        // The untyped Bundle.get takes values of any type, and reportEntry then sorts them by
        // type.
        for (key in bundle.keySet()) reportEntry(tag, key, bundle.get(key))
    }

    @Suppress("DEPRECATION")
    suspend fun reportBundleWithTag(methodName: String, tag: String, bundle: Bundle) {
        // Prefixes the key with the tag, and reportEntry recurses. Tag "opts" with key "a" gives
        // "opts.a", and a Bundle nested one level deeper gives "opts.a.k".
        for (key in bundle.keySet()) reportEntry(methodName, "$tag.$key", bundle.get(key))
    }

    suspend fun reportEntry(methodName: String, name: String, value: Any?) {
        // The first matching branch wins, so a value that is an instance of more than one listed
        // type goes to the earlier branch. Anything unlisted, null included, becomes a single row
        // through reportCommon.
        when (value) {
            is Bundle -> reportBundleWithTag(methodName, name, value)
            is LoginProperties -> reportLogin(methodName, name, value)
            is BindPhoneProperties -> reportBindPhone(methodName, name, value)
            is PassportProperties -> reportPassport(methodName, name, value)
            is SetCurrentAccountPropertiesImpl -> reportSetCurrentAccount(methodName, name, value)
            is SocialApplicationBindProperties -> reportSocialBind(methodName, name, value)
            is AccountFilter -> reportFilter(methodName, name, value)
            is TurboAuthParams -> recordTurboAuthParams(methodName, name, value)
            is SocialRegistrationProperties -> recordSocialRegistrationProperties(methodName, name, value)
            is UserMenuProperties -> recordUserMenuProperties(methodName, name, value)
            is SocialBindProperties -> recordSocialBindProperties(methodName, name, value)
            is SocialConfiguration -> recordSocialConfiguration(methodName, name, value)
            is AuthProperties -> recordAuthProperties(methodName, name, value)
            is ThemeProperties -> recordThemeProperties(methodName, name, value)
            is AuthorizeProperties -> reportAuthorize(methodName, name, value)
            is ChangePasswordProperties -> reportChangePassword(methodName, name, value)
            is DeleteAccountProperties -> reportDeleteAccount(methodName, name, value)
            is EditProfileProperties -> reportEditProfile(methodName, name, value)
            is ExternalProperties -> reportExternal(methodName, name, value)
            is LinkAccountProperties -> reportLinkAccount(methodName, name, value)
            else -> reportCommon(methodName, name, value)
        }
    }

    /**
     * Writes the whole properties as one row, then its parts. Name "props" gives rows "props",
     * "props.filter", "props.socialRegistration" and "props.authProperties". The "props.bindPhone"
     * and "props.turboAuthParams" rows are written only when those values are non-null.
     */
    suspend fun reportLogin(methodName: String, name: String, properties: LoginProperties) {
        reportCommon(methodName, name, properties)
        reportFilter(methodName, "$name.filter", properties.filter)
        recordSocialRegistrationProperties(methodName, "$name.socialRegistration", properties.socialRegistration)
        recordAuthProperties(methodName, "$name.authProperties", properties.authProperties)
        properties.bindPhone?.let { reportBindPhone(methodName, "$name.bindPhone", it) }
        properties.turboAuthParams?.let { recordTurboAuthParams(methodName, "$name.turboAuthParams", it) }
    }

    /**
     * Like most writers below, this writes one row holding the value's toString; none of its
     * fields is written apart.
     */
    suspend fun reportBindPhone(methodName: String, name: String, properties: BindPhoneProperties) {
        reportCommon(methodName, name, properties)
    }

    suspend fun reportPassport(methodName: String, name: String, properties: PassportProperties) {
        reportCommon(methodName, name, properties)
    }

    @JvmName("reportSetCurrentAccount")
    internal suspend fun reportSetCurrentAccount(methodName: String, name: String, properties: SetCurrentAccountPropertiesImpl) {
        reportCommon(methodName, name, properties)
    }

    @JvmName("reportSocialBind")
    internal suspend fun reportSocialBind(methodName: String, name: String, properties: SocialApplicationBindProperties) {
        // Adds the filter as a second row, under "name.filter", after the properties' own row.
        reportCommon(methodName, name, properties)
        reportFilter(methodName, "$name.filter", properties.filter)
    }

    /**
     * An AccountFilter is one row, whether it comes alone or nested under a properties value.
     */
    suspend fun reportFilter(methodName: String, name: String, filter: AccountFilter) {
        reportCommon(methodName, name, filter)
    }

    suspend fun recordTurboAuthParams(methodName: String, name: String, params: TurboAuthParams) {
        reportCommon(methodName, name, params)
    }

    suspend fun recordSocialRegistrationProperties(methodName: String, name: String, properties: SocialRegistrationProperties) {
        reportCommon(methodName, name, properties)
    }

    suspend fun recordUserMenuProperties(methodName: String, name: String, properties: UserMenuProperties) {
        reportCommon(methodName, name, properties)
    }

    @JvmName("recordSocialBindProperties")
    internal suspend fun recordSocialBindProperties(methodName: String, name: String, properties: SocialBindProperties) {
        reportCommon(methodName, name, properties)
    }

    suspend fun recordSocialConfiguration(methodName: String, name: String, configuration: SocialConfiguration) {
        reportCommon(methodName, name, configuration)
    }

    suspend fun recordAuthProperties(methodName: String, name: String, properties: AuthProperties) {
        reportCommon(methodName, name, properties)
    }

    suspend fun recordThemeProperties(methodName: String, name: String, properties: ThemeProperties) {
        reportCommon(methodName, name, properties)
    }

    suspend fun reportAuthorize(methodName: String, name: String, properties: AuthorizeProperties) {
        reportCommon(methodName, name, properties)
    }

    suspend fun reportChangePassword(methodName: String, name: String, properties: ChangePasswordProperties) {
        reportCommon(methodName, name, properties)
    }

    suspend fun reportDeleteAccount(methodName: String, name: String, properties: DeleteAccountProperties) {
        reportCommon(methodName, name, properties)
    }

    suspend fun reportEditProfile(methodName: String, name: String, properties: EditProfileProperties) {
        reportCommon(methodName, name, properties)
    }

    suspend fun reportExternal(methodName: String, name: String, properties: ExternalProperties) {
        reportCommon(methodName, name, properties)
    }

    suspend fun reportLinkAccount(methodName: String, name: String, properties: LinkAccountProperties) {
        reportCommon(methodName, name, properties)
    }

    /** A method's outcome under [RESULT]. */
    @JvmName("recordResult")
    suspend fun recordResult(methodName: String, result: Result<*>): Result<Long> = reportResult(methodName, RESULT, result)

    /** An outcome as a row: `ok`, or the failure's class name. */
    @JvmName("reportResult")
    suspend fun reportResult(methodName: String, name: String, result: Result<*>): Result<Long> =
        reportCommon(methodName, name, result.exceptionOrNull()?.javaClass?.name ?: "ok")

    /** One row; its failure is given back, not thrown. */
    @JvmName("reportCommon")
    suspend fun reportCommon(methodName: String, name: String, value: Any?): Result<Long> = runCatching { insert(name, methodName, value) }

    /**
     * Runs on the background dispatcher, so callers may suspend from any thread. The result is the
     * id the DAO hands back for the new row.
     */
    private suspend fun insert(name: String, methodName: String, value: Any?): Long = withContext(dispatchers.Background) {
        // The value is stored as its toString, so null is stored as the text "null". The time
        // comes from the injected clock.
        val entity = ParameterEntity(0, name, methodName, value.toString(), clock.currentTimeMillis(), null)
        // Blocks the background thread until the DAO's insert returns. An exception here travels
        // up to reportCommon's runCatching and comes back as a failed Result.
        performBlocking(holder.database, false, true) { holder.parameterDao.insertAndReturnId(it, entity) }
    }

    companion object {
        /**
         * The row name under which recordResult writes a method's outcome: "ok", or the failure's
         * class name, such as "java.io.IOException".
         */
        const val RESULT = "result"
    }
}
