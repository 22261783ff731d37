/*
 * Groups two nullable version fields and a nullable untyped list of app ids.
 */
package com.yandex.passport.data.models

data class AppSpecification(
    val amVersion: AccountItemLayoutUtils?,
    val appVersion: AccountItemLayoutUtils?,
    val appId: List<*>?
)
