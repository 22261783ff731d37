/*
 * Marker type for events the router sends; it declares no methods.
 */
package com.yandex.passport.internal.ui.router;

public interface RouterEvent
{
    // marker
}
