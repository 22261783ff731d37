/*
 * Constant lists of float pairs, with one pair for indeterminateRanges and two each for
 * rotationRanges and fadeRanges, built once in the static initializer as read-only lists from
 * listOf.
 */
package com.yandex.passport.common.ui.view;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class ProgressRanges {
   public static final List fadeRanges;
   public static final List indeterminateRanges;
   public static final List rotationRanges;

   static {
      indeterminateRanges = CollectionsKt.listOf(new Pair(-120.0F, 330.0F));
      rotationRanges = CollectionsKt.listOf(new Pair[]{new Pair(-60.0F, 120.0F), new Pair(78.0F, 204.0F)});
      fadeRanges = CollectionsKt.listOf(new Pair[]{new Pair(0.0F, 255.0F), new Pair(-90.0F, 75.0F)});
   }
}
