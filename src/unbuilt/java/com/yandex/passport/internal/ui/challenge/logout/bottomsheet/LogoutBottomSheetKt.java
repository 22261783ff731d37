package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.yandex.passport.common.ui.compose.ComposableDispatch;
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda;

import density.Density;
import app.dispatch.ComposeTextLocals;
import kotlin.jvm.functions.Function1;
import layout.ArrangementSpec;
import layout.Arrangements;
import layout.ItemSpacing;
import layout.PaddingValuesImpl;
import layout.Spacing;
import lazy.CloseableHelper;
import modifier.Modifier;
import app.state.derived.Composer;
import app.state.derived.ComposerSentinels;
import app.state.derived.EmptyStateMarker;
import runtime.RecomposeScopeImpl;
import semantics.SemanticsIds;

public abstract class LogoutBottomSheetKt {

    /**
     * Draws the accounts as a horizontal lazy row. The row exposes one semantics node built from
     * the whole list.
     */
    public static final void LogoutAccountsSheet(List accounts, Modifier modifier, Composer composer, int changed) {
        // This key identifies the group across recompositions. Changing it drops the remembered
        // values.
        composer.startRestartGroup(-879676741);
        int dirty;
        // The low flag bits describe accounts: 4 means changed, 2 means unchanged. When they are
        // zero, the composer is asked.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(accounts) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x30 describe modifier the same way: 32 means changed, 16 means unchanged. Skipping
        // needs both to be unchanged (2 + 16 = 18) and bit 0 clear.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Items are wider when at most two accounts are shown
            float itemWidth = 72;
            float wideItemWidth = 96;
            if (accounts.size() <= 2) {
                itemWidth = wideItemWidth;
            }
            // Example: at density 2.0, 96 dp rounds to 192 px.
            int itemWidthPx = ((Density) composer.consume(ComposeTextLocals.LOCAL_DENSITY)).roundToPx(itemWidth);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            float horizontalPadding = 24;
            float verticalPadding = 0;
            PaddingValuesImpl contentPadding = new PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            ArrangementSpec arrangement = Arrangements.DEFAULT;
            ItemSpacing itemSpacing = new ItemSpacing(8, new Spacing(2, 1));
            Modifier filledModifier = modifier.then(LayoutModifiers.DEFAULT);
            // The semantics block is rebuilt when the context or the accounts instance changes.
            boolean semanticsInvalid = composer.changedInstance(context) | composer.changedInstance(accounts);
            Object rememberedSemantics = composer.rememberedValue();
            EmptyStateMarker empty = ComposerSentinels.EMPTY;
            if (semanticsInvalid || rememberedSemantics == empty) {
                rememberedSemantics = new SwitchLambda(context, 4, accounts);
                composer.updateRememberedValue(rememberedSemantics);
            }
            Function1 semanticsBlock = (Function1) rememberedSemantics;
            AtomicInteger semanticsIds = SemanticsIds.NEXT_ID;
            Modifier sheetModifier = filledModifier.then(new ClearAndSetSemanticsElement(semanticsBlock));
            // Remembered slots are read in call order, so these two remember blocks must keep
            // their order. Content is rebuilt when accounts, width or pixel width change.
            boolean contentInvalid = composer.changedInstance(accounts) | composer.changed(itemWidth) | composer.changed(itemWidthPx);
            Object rememberedContent = composer.rememberedValue();
            if (contentInvalid || rememberedContent == empty) {
                rememberedContent = new LazyRowContent(accounts, itemWidth, itemWidthPx);
                composer.updateRememberedValue(rememberedContent);
            }
            CloseableHelper.LazyRow(sheetModifier, null, contentPadding, false, itemSpacing, null, null, false, (Function1) rememberedContent, composer, 24960);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        // The stored block lets the runtime rerun this function alone, with the same arguments.
        if (scope != null) {
            scope.block = new ComposableDispatch(changed, 10, accounts, modifier);
        }
    }
}
