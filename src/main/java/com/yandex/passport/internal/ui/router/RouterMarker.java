/*
 * Empty marker interface with no members for router types.
 */
package com.yandex.passport.internal.ui.router;

public interface RouterMarker {}
