package com.yandex.passport.api;

import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.properties.BindPhoneProperties;
import com.yandex.passport.internal.properties.SocialRegistrationProperties;
import com.yandex.passport.internal.properties.WebAmProperties;
import com.yandex.passport.internal.entities.TurboAuthParams;
import com.yandex.passport.internal.AnimationTheme;

import java.util.Map;

/**
 * Go by return types, not names: getTheme returns AuthProperties, getLoginState returns Theme, and
 * getStatusType returns PassportUid. Headers and cookies are raw Maps with undeclared key and
 * value types.
 */
public interface AuthConfig {
    AccountFilter getFilter();
    SocialRegistrationProperties getPropertiesConfig();
    SocialBindingConfiguration getAuthMode();
    String getClientId();
    AccountType getAccountType();
    TurboAuthParams getUserEntity();
    BindPhoneProperties getFeatures();
    Theme getLoginState();
    String getUid();
    boolean isPrimary();
    PassportUid getStatusType();
    AuthProperties getTheme();
    AnimationTheme getEnvironment();
    String getLanguage();
    String getRegion();
    boolean isDebug();
    boolean isEnabled();
    boolean isAllowed();
    Map getHeaders();
    Map getCookies();
    WebAmProperties getProperties();
}
