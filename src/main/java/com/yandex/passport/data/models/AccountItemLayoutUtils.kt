package com.yandex.passport.data.models

/**
 * A version in an app specification ([AppSpecification.amVersion], [AppSpecification.appVersion]):
 * the code names the type and reads none of its members.
 */
class AccountItemLayoutUtils
