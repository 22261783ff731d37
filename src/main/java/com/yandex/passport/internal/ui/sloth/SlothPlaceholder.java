/*
 * Empty class with no fields or methods in the sloth package.
 */
package com.yandex.passport.internal.ui.sloth;

public final class SlothPlaceholder
{
}
