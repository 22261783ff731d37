/*
 * HighlightedText over a native highlighted string. The text is read from the native object on
 * every call, while the highlights list is built once through a lazy supplier and cached. Only the
 * native string is parceled, so the cached list is rebuilt after restoring.
 */
package ru.yandex.metro.common.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.HighlightedString;

import java.util.List;

import app.intents.FeedValueSupplier;

import modelparcel.ModelParcelableCreator;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightedTextByNative implements HighlightedText {

    public static final Parcelable.Creator<HighlightedTextByNative> CREATOR = new ModelParcelableCreator(2);
    public final HighlightedString nativeText;
    public final Lazy highlightsLazy;

    public HighlightedTextByNative(HighlightedString nativeText) {
        this.nativeText = nativeText;
        this.highlightsLazy = LazyKt.lazy(new FeedValueSupplier(10, this));
    }

    @Override
    public List getHighlights() {
        return (List) highlightsLazy.getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getText() {
        // Throws if the native object returns null text, so callers never see a null string.
        String text = nativeText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "native.text");
        return text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, nativeText);
    }
}
