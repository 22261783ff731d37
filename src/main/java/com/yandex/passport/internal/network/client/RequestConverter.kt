/*
 * Builds the backend's sign-in requests as form POSTs to the token endpoint. Each createRequest
 * overload passes its grant type and client credentials to token. token opens a RequestBuilder on
 * the base url, sets the path and the shared form fields, runs the overload's fill block, then
 * appends the analytics params.
 */
package com.yandex.passport.internal.network.client

import app.rx.BackendUrlProvider
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.internal.network.requester.ImapAuthorizationRequest
import com.yandex.passport.internal.network.requester.ProviderAuthorizationRequest
import okhttp3.Request

/**
 * A sign-in request as a form POST of its grant and the host's client to the backend's token
 * endpoint (the path the token requests use; `BackendClient.converter`, the account continuations'
 * requests go through it). The grant names are this build's.
 */
class RequestConverter(private val urlProvider: BackendUrlProvider) {

    fun createRequest(request: ProviderAuthorizationRequest): Request = token("password", request.clientId, request.clientSecret, request.analytics) {
        addFormParam("username", request.login)
        addFormParam("password", request.password)
        addFormParam("provider", request.provider)
        // The locale is added with addParameter rather than addFormParam, unlike every other field
        // in this request.
        addParameter("locale", request.locale)
    }

    fun createRequest(request: ImapAuthorizationRequest): Request = token("imap", request.clientId, request.clientSecret, request.analytics) {
        addFormParam("email", request.email)
        addFormParam("imap_login", request.imapLogin)
        addFormParam("imap_password", request.imapPassword)
        addFormParam("imap_host", request.imapHost)
        addFormParam("imap_port", request.imapPort)
        addFormParam("imap_ssl", request.imapSsl.toString())
        addFormParam("smtp_login", request.smtpLogin)
        addFormParam("smtp_password", request.smtpPassword)
        addFormParam("smtp_host", request.smtpHost)
        addFormParam("smtp_port", request.smtpPort)
        // smtpSsl is nullable, so a missing value is passed on as a null string, while imapSsl
        // above always gives "true" or "false".
        addFormParam("smtp_ssl", request.smtpSsl?.toString())
    }

    private fun token(grant: String, clientId: String, clientSecret: String, analytics: Map<String, String>, fill: RequestBuilder.() -> Unit): Request {
        // The base url's value is cast to String, so a value of any other type throws
        // ClassCastException here.
        val builder = RequestBuilder(urlProvider.getBaseUrl().value as String)
        builder.setPath("/1/token/")
        builder.addFormParam("grant_type", grant)
        builder.addFormParam("client_id", clientId)
        builder.addFormParam("client_secret", clientSecret)
        // fill runs after grant_type, client_id and client_secret and before the analytics params,
        // so the grant-specific fields land between them.
        builder.fill()
        builder.addParams(analytics)
        return builder.build()
    }
}
