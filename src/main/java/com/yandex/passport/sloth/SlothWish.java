/*
 * Marker interface for wishes, implemented by the marker and flag-pair types.
 */
package com.yandex.passport.sloth;

public interface SlothWish {
}
