/*
 * Holds one composable lambda, created once when the class loads, whose body runs through a
 * LambdaDispatcher constructed with 4.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import com.yandex.passport.internal.methods.performer.LambdaDispatcher;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LogoutBottomSheetComposables {
   public static final ComposableLambdaImpl logoutComposable;

   static {
      LambdaDispatcher dispatcher = new LambdaDispatcher(4);
      // The fixed numeric key identifies this lambda's group, so keeping it unchanged keeps the
      // group identity stable.
      logoutComposable = new ComposableLambdaImpl(-1320239515, false, dispatcher);
   }


}
