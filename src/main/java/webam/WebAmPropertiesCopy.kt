package webam

import com.yandex.passport.internal.properties.WebAmProperties

/** A copy of the web sign-in's settings, as the properties it is handed on in hold their own. */
fun WebAmProperties.copyWebAmProperties(): WebAmProperties = copy()
