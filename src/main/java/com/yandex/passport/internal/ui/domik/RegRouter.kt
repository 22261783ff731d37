/*
 * Holds the CommonViewModel passed in, exposed as a field.
 */
package com.yandex.passport.internal.ui.domik

class RegRouter(@JvmField val commonViewModel: CommonViewModel)
