/*
 * Empty final class with no fields or methods, so it carries no state.
 */
package com.yandex.passport.sloth.data;

public final class SlothDataMarker {
}
