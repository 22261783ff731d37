/*
 * Empty interface; implementing it adds no methods to a type.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

public interface WebCardMarker {
}
