/*
 * Declares no fields or methods, so every instance is stateless and interchangeable.
 */
package com.yandex.passport.internal.properties;

public final class ClientProperties {
}
