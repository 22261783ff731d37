/*
 * Groups the URL templates for updating a token with the master token and for switching member.
 */
package com.yandex.passport.data.models

data class UrlTemplateConfig(
    val updateTokenWithMasterUrl: UrlTemplate,
    val switchMemberUrl: UrlTemplate
)
