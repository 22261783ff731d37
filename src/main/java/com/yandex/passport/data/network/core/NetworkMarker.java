package com.yandex.passport.data.network.core;

/**
 * Declares an empty interface with no members, usable only as a type tag.
 */
public interface NetworkMarker {
}
