/*
 * Composable that lays out a horizontal row of accounts with a semantics block over it. It uses a
 * wider item width when there are at most two accounts and converts that width to pixels with the
 * current density. The row is padded 24 on each side with 8 between items. Two remembered objects
 * are reused until their inputs change: a semantics block built from the context and accounts, and
 * the row's item content built from the accounts and both width forms. After the group ends, it
 * registers a restart callback that receives the original arguments and changed flags.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.List;

import com.yandex.passport.common.ui.compose.ComposableDispatch;
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class LogoutBottomSheetKt {

    public static final void LogoutAccountsSheet(List accounts, Modifier modifier, Composer composer, int changed) {
        // This start must pair with the endRestartGroup at the end on every path, including the
        // skip path.
        composer.startRestartGroup(-879676741);
        int dirty;
        // If the caller has not already reported the state of accounts in the bits masked by 6, it
        // is compared here by identity: 4 means changed and 2 means unchanged. For example,
        // changed 0 with a new list gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(accounts) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same for modifier in the bits masked by 0x30, with 32 meaning changed and 16 meaning
        // same. Masking with 0x13 and comparing to 18 requires both inputs unchanged and bit 1
        // clear; for example, dirty 2|16 = 18 allows a skip.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Items are wider when at most two accounts are shown
            float itemWidth = 72;
            float wideItemWidth = 96;
            // For example, 2 accounts give 96 and 3 give 72, and an empty list also takes 96.
            if (accounts.size() <= 2) {
                itemWidth = wideItemWidth;
            }
            // The pixel width depends on the current density, so it is recomputed each composition
            // and feeds the content remember check below.
            int itemWidthPx = LogoutAccountsRowKt.roundToPx((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), itemWidth);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            float horizontalPadding = 24;
            float verticalPadding = 0;
            PaddingValues contentPadding = LogoutAccountsRowKt.paddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            Arrangement.Horizontal itemSpacing = LogoutAccountsRowKt.spacedBy(8);
            Modifier filledModifier = SizeKt.fillMaxWidth(modifier, 1f);
            // Both checks are by identity, so a new list with equal contents still rebuilds the
            // semantics block.
            boolean semanticsInvalid = composer.changedInstance(context) | composer.changedInstance(accounts);
            Object rememberedSemantics = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (semanticsInvalid || rememberedSemantics == empty) {
                rememberedSemantics = new SwitchLambda(context, 4, accounts);
                composer.updateRememberedValue(rememberedSemantics);
            }
            Function1 semanticsBlock = (Function1) rememberedSemantics;
            // ClearAndSetSemantics replaces the semantics of the row's children with what the
            // block sets.
            Modifier sheetModifier = filledModifier.then(new ClearAndSetSemanticsElement(semanticsBlock));
            // Item content depends on the list and both width forms, so a density change alone
            // alters itemWidthPx and rebuilds it.
            boolean contentInvalid = composer.changedInstance(accounts) | composer.changed(itemWidth) | composer.changed(itemWidthPx);
            Object rememberedContent = composer.rememberedValue();
            if (contentInvalid || rememberedContent == empty) {
                rememberedContent = new LazyRowContent(accounts, itemWidth, itemWidthPx);
                composer.updateRememberedValue(rememberedContent);
            }
            LogoutAccountsRowKt.AccountsLazyRow(sheetModifier, contentPadding, itemSpacing, (Function1) rememberedContent, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope means there is nothing to restart. Otherwise the registered callback is
        // given the original changed flags, accounts and modifier.
        if (scope != null) {
            scope.updateScope(new ComposableDispatch(changed, 10, accounts, modifier));
        }
    }
}
