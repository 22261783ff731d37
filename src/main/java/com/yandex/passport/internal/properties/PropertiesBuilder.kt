/*
 * Gathers sign-in settings as mutable fields that satisfy the three auth config interfaces,
 * starting either from defaults or from a copy of an existing LoginProperties, and turns them into
 * a new LoginProperties in build(). An account filter must be set, by setFilter or the copying
 * constructor, before build() or getFilter() is called. The extra socialAuthEnabled, loginHint and
 * source properties only read and write the same backing fields under other names.
 */
package com.yandex.passport.internal.properties

import authconfig.copyAuthProperties
import com.yandex.passport.api.AccountFilter
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.AuthConfig
import com.yandex.passport.api.Language as LoginMode
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.DisplayMode as ScreenMode
import com.yandex.passport.api.ScreenStyle
import com.yandex.passport.api.SocialBindingConfiguration
import com.yandex.passport.api.Theme
import com.yandex.passport.api.internal.InternalAuthConfig
import com.yandex.passport.api.limited.LimitedAuthConfig
import com.yandex.passport.internal.AnimationTheme
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.entities.UserCredentials
import converters.BindPhoneConverter
import converters.buildScreenProperties
import converters.copyScreenProperties
import filters.createAccountFilter
import flowbuilders.AuthFlowPropertiesBuilder
import flowconfig.buildAuthFlowProperties
import flowconfig.copyAuthFlowProperties
import screenconfig.ScreenPropertiesBuilder
import webam.copyWebAmProperties

class PropertiesBuilder :
    AuthConfig, InternalAuthConfig, LimitedAuthConfig {

    /**
     * As a lateinit field, calling getFilter() before any assignment throws
     * UninitializedPropertyAccessException, while build() checks first and throws
     * IllegalStateException instead.
     */
    private lateinit var filter: AccountFilter
    override var theme: Theme = Theme.MATCH_SYSTEM
    override var animationTheme: AnimationTheme? = null
    override var uid: PassportUid? = null
    override var isAllowed: Boolean = false
    override var isPrimary: Boolean = false
    override var socialBinding: SocialBindingConfiguration? = null
    override var region: String? = null
    /**
     * Passed on by build() only; the copying constructor leaves it at false.
     */
    var isPhoneEditable: Boolean = false
    var identifier: String? = null
    var userCredentials: UserCredentials? = null
    /**
     * Both parts start null; build() rebuilds it from its uid and message.
     */
    override var socialRegistration: SocialRegistrationProperties = SocialRegistrationProperties(null, null)
    override var phoneNumber: String? = null
    var im: Boolean = false

    // Defaults: login or phone, fullscreen screen properties.
    override var authProperties: AuthProperties = run {
        val loginMode = LoginMode.LOGIN_OR_PHONE
        val screenBuilder = ScreenPropertiesBuilder(8)
        screenBuilder.screenMode = ScreenMode.FULLSCREEN
        screenBuilder.screenStyle = ScreenStyle.DEFAULT
        screenBuilder.isEnabled = true
        // The screen and flow properties are built here, then copied again when placed into
        // AuthProperties below.
        val screenProperties = buildScreenProperties(screenBuilder)
        val flowProperties = buildAuthFlowProperties(AuthFlowPropertiesBuilder(8))
        // The arguments are positional, so their order must match the AuthProperties constructor
        // exactly.
        AuthProperties(
            false, false, false, loginMode, true, null, null, null, null, false, false, null,
            copyScreenProperties(screenProperties), copyAuthFlowProperties(flowProperties), false, true
        )
    }
    override var bindPhone: BindPhoneProperties? = null
    /**
     * Only read by getClientId() and build(); neither constructor sets it.
     */
    var clientIdValue: String? = null
    override var cookies: Map<String, String> = emptyMap()
    override var headers: Map<String, String> = emptyMap()
    override var turbo: TurboAuthParams? = null
    /**
     * Carried into the result through copyWebAmProperties; null means none.
     */
    override var properties: WebAmProperties? = null
    override var isEnabled: Boolean = false
    override var language: String? = null
    override var isSocialAuthEnabled: Boolean = false
    override var statusType: String? = null
    override var isDebug: Boolean = false
    override var accountType: AccountType = AccountType.None

    constructor()

    /**
     * Copies each field from source; isPhoneEditable and clientIdValue are not read and keep their
     * defaults, false and null.
     */
    constructor(source: LoginProperties) {
        phoneNumber = source.phoneNumber
        identifier = source.identifier
        // Taken as it is, whereas setFilter() passes the value through createAccountFilter first.
        filter = source.filter
        theme = source.theme
        animationTheme = source.animationTheme
        uid = source.passportUid
        isAllowed = source.allowed
        isPrimary = source.primary
        socialBinding = source.socialBinding
        region = source.regionName
        im = source.flagOne
        userCredentials = source.userCredentials
        socialRegistration = source.socialRegistration
        authProperties = source.authProperties
        bindPhone = source.bindPhone
        cookies = source.cookieMap
        headers = source.headersMap
        turbo = source.turboAuthParams
        properties = source.webAmProperties
        language = source.lang
        isEnabled = source.enabled
        isSocialAuthEnabled = source.socialAuthEnabled
        // statusType comes from uidString, and build() writes it back to uidString, so the value
        // goes round unchanged.
        statusType = source.uidString
        isDebug = source.debug
        accountType = source.accountType
    }

    override fun getClientId(): String? = clientIdValue

    /* Three of these values under the names that `m4.PassportUtils.parseAuthArguments` sets. */
    var socialAuthEnabled: Boolean
        get() = isSocialAuthEnabled
        /**
         * Both this setter and the one for isSocialAuthEnabled would compile to
         * setSocialAuthEnabled on the JVM; the rename keeps the two signatures apart.
         */
        @JvmName("setSocialAuthEnabledValue")
        set(value) { isSocialAuthEnabled = value }

    /** The login to offer first: the [identifier] (LoginProperties.loginHint reads it back). */
    var loginHint: String?
        get() = identifier
        set(value) { identifier = value }

    /** Where the sign-in was asked from (`passport/authsdk`, ...): the [statusType]. */
    var source: String?
        get() = statusType
        set(value) { statusType = value }

    /**
     * Stores the result of createAccountFilter, not the argument itself.
     */
    fun setFilter(filter: AccountFilter) {
        this.filter = createAccountFilter(filter)
    }

    override fun getFilter(): AccountFilter = filter

    /**
     * Fails with IllegalStateException if no filter is set. The filter passes through
     * createAccountFilter once more, and animationTheme is rebuilt from its six animations.
     * authProperties and the web properties go through their copy functions, and bindPhone goes
     * through BindPhoneConverter.
     */
    fun build(): LoginProperties {
        // Both uids, the main one and the social registration one, pass through a_2.i1 before
        // being stored; a null uid stays null.
        return LoginProperties(
            phoneNumber = phoneNumber,
            isPhoneEditable = isPhoneEditable,
            identifier = identifier,
            filter = createAccountFilter(
                if (::filter.isInitialized) filter else throw IllegalStateException("You must set filter")
            ),
            theme = theme,
            animationTheme = animationTheme?.let { animTheme ->
                AnimationTheme(
                    animTheme.openEnterAnimation,
                    animTheme.openExitAnimation,
                    animTheme.closeForwardEnterAnimation,
                    animTheme.closeForwardExitAnimation,
                    animTheme.closeBackEnterAnimation,
                    animTheme.closeBackExitAnimation
                )
            },
            passportUid = uid?.let { android.support.v4.media.session.a_2.i1(it) },
            allowed = isAllowed,
            primary = isPrimary,
            socialBinding = socialBinding,
            regionName = region,
            flagOne = im,
            userCredentials = userCredentials,
            socialRegistration = SocialRegistrationProperties(
                socialRegistration.uid?.let { android.support.v4.media.session.a_2.i1(it) },
                socialRegistration.message
            ),
            authProperties = authProperties.copyAuthProperties(),
            bindPhone = bindPhone?.let { BindPhoneConverter.convert(it) },
            clientIdValue = clientIdValue,
            cookieMap = cookies,
            turboAuthParams = turbo?.let { TurboAuthParams(it) },
            webAmProperties = properties?.copyWebAmProperties(),
            enabled = isEnabled,
            lang = language,
            headersMap = headers,
            socialAuthEnabled = isSocialAuthEnabled,
            uidString = statusType,
            debug = isDebug,
            accountTypeValue = accountType
        )
    }
}
