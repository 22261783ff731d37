package com.yandex.passport.api

/** A host's branding ([BrandingInfo.getBranding] gives it, nothing reads a member of it). */
interface ActivityEvent

/** A branding's primary colour ([BrandingInfo.getPrimaryColor] gives it, nothing reads a member of it). */
interface BadgeLayoutSetup
