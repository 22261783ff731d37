/*
 * Error screen inputs; two flags choose whether cancel button and package name appear.
 */
package com.yandex.passport.internal.ui.common.screen

data class ErrorScreenState(
  val throwable: Throwable,
  val applicationPackageName: String?,
  val deviceId: String?,
  val time: String,
  val isShowCancelButton: Boolean,
  val isShowPackageName: Boolean,
)
