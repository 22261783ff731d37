/*
 * Getters for branding data: an event, a color setup and two boolean flags.
 */
package com.yandex.passport.api;

public interface BrandingInfo {
    ActivityEvent getBranding();
    BadgeLayoutSetup getPrimaryColor();
    boolean isVisible();
    boolean isWhiteLabel();
}
