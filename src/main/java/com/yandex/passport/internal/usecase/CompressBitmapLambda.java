/*
 * Coroutine body that turns a bitmap into JPEG bytes. create copies both bitmap references into a
 * fresh instance bound to a continuation, invoke runs that instance with Unit, and invokeSuspend
 * compresses bitmapToCompress, frees both bitmaps and returns the byte array.
 */
package com.yandex.passport.internal.usecase;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import java.io.ByteArrayOutputStream;

public final class CompressBitmapLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Bitmap bitmapToCompress;
    public final Bitmap sourceBitmap;

    public CompressBitmapLambda(Bitmap bitmap, Bitmap bitmap2, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.bitmapToCompress = bitmap;
        this.sourceBitmap = bitmap2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CompressBitmapLambda(this.bitmapToCompress, this.sourceBitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompressBitmapLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any bitmap is touched.
        ResultKt.throwOnFailure(obj);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] byteArray;
        try {
            // Uses JPEG quality 85 on Android's 0 to 100 scale; the byte stream grows to fit
            // whatever compress writes.
            this.bitmapToCompress.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
            // Both bitmaps are recycled only after compress has finished with them; if compress
            // throws, neither one is recycled.
            this.sourceBitmap.recycle();
            this.bitmapToCompress.recycle();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // Closes the stream while keeping th as the exception that propagates; an error
                // from close is attached to th rather than replacing it.
                CloseableKt.closeFinally(byteArrayOutputStream, th);
            }
        }
        CloseableKt.closeFinally(byteArrayOutputStream, null);
        return byteArray;
    }
}
