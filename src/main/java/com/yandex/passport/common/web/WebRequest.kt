package com.yandex.passport.common.web

/**
 * The commands that the sign-in web page sends to the library, by the name the page uses.
 * `sloth/command/CommandFactory` reads a command's payload by its ordinal, so the order stays.
 */
enum class WebRequest(val command: String) {
    CLOSE("close"),
    READY("ready"),
    SHOW_DEBUG_INFO("showDebugInfo"),
    GET_SMS("getSms"),
    REQUEST_LOGIN_CREDENTIALS("requestLoginCredentials"),
    SAVE_LOGIN_CREDENTIALS("saveLoginCredentials"),
    SOCIAL_AUTH("socialAuth"),
    SAML_SSO_AUTH("samlSsoAuth"),
    GET_OTP("getOtp"),
    GET_PHONE_REGION_CODE("getPhoneRegionCode"),
    GET_SMS_DEBUG("getSmsDebug"),
    SEND_METRICS("sendMetrics"),
    REQUEST_SAVED_EXPERIMENTS("requestSavedExperiments"),
    REQUEST_MAGIC_LINK_PARAMS("requestMagicLinkParams"),
    CHOOSE_ACCOUNT("chooseAccount"),
    REQUEST_PHONE_NUMBER_HINT("requestPhoneNumberHint"),
    SET_POPUP_SIZE("setPopupSize"),
    DELETED_ACCOUNT_AUTH("deletedAccountAuth"),
    DEVICE_UNBINDED("deviceUnbinded"),
    BEGIN_CHANGE_PASSWORD("beginChangePassword"),
    STUB("stub"),
    GET_X_TOKEN_CLIENT_ID("getXTokenClientId"),
    STORE_PHONE_NUMBER("storePhoneNumber"),
    GET_CUSTOM_EULA_STRINGS("getCustomEulaStrings"),
    FINISH_WITH_ITEM("finishWithItem"),
    WEBAUTHN_AUTHENTICATION("webAuthNAuthentication"),
    FINISH_WITH_URL("finishWithUrl"),
    OPEN_EXTERNAL_URL("openExternalUrl"),
    WEBAUTHN_REGISTRATION("webAuthNRegistration"),
    IS_WEB_AUTHN_AVAILABLE("isWebAuthNAvailable"),
    ITEM_CLICK("itemClick"),
    MENU_ITEM_CLICK("menuItemClick"),
    PERFORM_VIBRATION("performVibration"),
    GET_EBS_AGE_CONFIRM_STATE("getEbsAgeConfirmState"),
    SET_EBS_AGE_CONFIRM_STATE("setEbsAgeConfirmState"),
    CREATE_PROFILE("createProfile");

    companion object {
        // Other names the performer routers give to the same commands.
        val OTP = GET_OTP
        val SMS_CODE = GET_SMS
        val SMS_DEBUG = GET_SMS_DEBUG
        val X_TOKEN_CLIENT_ID = GET_X_TOKEN_CLIENT_ID
        val PHONE_REGION_CODE = GET_PHONE_REGION_CODE
        val CUSTOM_EULA_STRINGS = GET_CUSTOM_EULA_STRINGS
        val WEBAUTHN_AVAILABILITY = IS_WEB_AUTHN_AVAILABLE

        /** The request the page names [command], or null for a name the library doesn't know. */
        fun from(command: String): WebRequest? = entries.firstOrNull { it.command == command }
    }
}
