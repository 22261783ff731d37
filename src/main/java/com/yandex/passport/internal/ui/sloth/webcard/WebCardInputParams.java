/*
 * Common base for screen input, held as either a Bundle or SlothParams.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

public abstract class WebCardInputParams {
}
