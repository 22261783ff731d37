package com.yandex.passport.api

/** Written (no file holds it; [BrandingInfo.getBranding] gives it, no file reads a member of it): a host's branding. */
interface ActivityEvent

/** Written (no file holds it; [BrandingInfo.getPrimaryColor] gives it, no file reads a member of it): a branding's primary colour. */
interface BadgeLayoutSetup
