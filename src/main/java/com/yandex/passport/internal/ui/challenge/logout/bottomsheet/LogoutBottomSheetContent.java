/*
 * Composable content block that draws the logout sheet for a set of parameters. On each
 * composition it either skips, when its inputs are unchanged and the composer allows skipping, or
 * builds or reuses a remembered WishHandler. That handler is built from the scope, sheet state,
 * three callbacks and selected scope. It is then passed as the wish callback to LogoutBottomSheet,
 * together with the host's logout reporter and a platform modifier. The handler is rebuilt only
 * when one of the tracked inputs changes or nothing has been remembered yet.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import com.yandex.passport.internal.report.reporters.ReporterTag;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.helpers.ViewHelpers;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SheetState;
import com.yandex.passport.internal.report.reporters.LogoutBottomsheetReporter;
import kotlin.Unit;

public final class LogoutBottomSheetContent implements Function2 {
   public final LogoutBottomSheetParameters viewModel;
   public final LogoutBottomSheetDependencies host;
   /**
    * Handed to the WishHandler, and compared by instance when deciding whether to rebuild it.
    */
   public final CoroutineScope uid;
   public final SheetState uiState;
   public final Function0 onThisApp;
   public final Function1 onAllApps;
   public final Function0 onDelete;
   /**
    * Not part of the change check, so a new selectedScope on its own does not rebuild the handler.
    */
   public final MutableState selectedScope;

   public LogoutBottomSheetContent(LogoutBottomSheetParameters viewModel, LogoutBottomSheetDependencies host,
                            CoroutineScope uid, SheetState uiState,
                            Function0 onThisApp, Function1 onAllApps,
                            Function0 onDelete, MutableState selectedScope) {
      this.viewModel = viewModel;
      this.host = host;
      this.uid = uid;
      this.uiState = uiState;
      this.onThisApp = onThisApp;
      this.onAllApps = onAllApps;
      this.onDelete = onDelete;
      this.selectedScope = selectedScope;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      // Low two bits equal to 2 together with a skipping composer mean the previous output can
      // stand. For example, flags 6 give 6 & 3 = 2, so the body is skipped.
      if ((((Integer) p2).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ReporterTag logoutReporter = this.host.getLogoutReporter();
         CoroutineScope uid = this.uid;
         // changedInstance compares by identity and changed compares by equality. The results are
         // ORed together, so a difference in any one input forces a rebuild.
         boolean invalid = composer.changedInstance(uid);
         SheetState uiState = this.uiState;
         invalid |= composer.changed(uiState);
         Function0 onThisApp = this.onThisApp;
         invalid |= composer.changed(onThisApp);
         Function1 onAllApps = this.onAllApps;
         invalid |= composer.changed(onAllApps);
         Function0 onDelete = this.onDelete;
         invalid |= composer.changed(onDelete);
         Object remembered = composer.rememberedValue();
         // Empty means nothing has been remembered in this slot yet, as on the first composition.
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new WishHandler(uid, uiState, onThisApp, onAllApps, onDelete, this.selectedScope);
            composer.updateRememberedValue(remembered);
         }

         // The remembered value is a WishHandler used as a one-argument function.
         Function1 onWish = (Function1) remembered;
         Modifier sheetModifier = ViewHelpers.applyPlatformModifier(Modifier.Companion,
                 ViewHelpers.rememberCachedValue(composer, 0));
         LogoutBottomSheetKt2Kt.LogoutBottomSheet(this.viewModel, (LogoutBottomsheetReporter) logoutReporter, onWish, sheetModifier, composer, 0);
      }

      return Unit.INSTANCE;
   }
}
