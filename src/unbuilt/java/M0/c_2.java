/*
 * Keeps an Android View in field a, with b as an extra slot. The one-argument constructor stores
 * the view and sets up a lazy value from M_2(24, this). The two-argument constructor also takes a
 * D_2 and stores the same view. It also creates a nested c_2, a text value with a default
 * selection, a list, a second lazy value and cursor-anchor and matrix helpers.
 */
package M0;

import A0.D_2;

import D.M_2;

import H0.B_2;

import android.graphics.Matrix;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import graphics.shape.F_2;

import java.util.ArrayList;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class c_2 {
    public final View a;
    public Object b;


    public c_2(View view) {
        this.a = view;
        // LazyThreadSafetyMode.NONE applies no locking, so this lazy value must only be used from
        // one thread.
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new M_2(24, this));
    }

    public c_2(View view, D_2 accessibilityDispatcher) {
        new c_2(view);
        Choreographer.getInstance();
        this.a = view;
        long selection = B_2.b;
        H0.c_2 text = new H0.c_2("", null, null, null);
        new d_2(text, selection, null);
        int value = b_2.g;
        new ArrayList<>();
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new M_2(25, this));
        new CursorAnchorInfo.Builder();
        F_2.j();
        new Matrix();
    }
}
