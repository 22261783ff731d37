/*
 * Parcelable message made of int title and content values plus an optional Request. Unlike the
 * other fields, request may be null, and equals, hashCode and writeToParcel each handle that case.
 * In the parcel, a presence flag comes before the nested request's fields.
 */
package ru.yandex.metro.common.dialog.domain;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class TextMessageRequest implements Parcelable {

    public static final Parcelable.Creator<TextMessageRequest> CREATOR = new ParcelableCreator(23);
    public final int title;
    public final int content;
    public final Request request;

    public TextMessageRequest(int title, int content, Request request) {
        this.title = title;
        this.content = content;
        this.request = request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextMessageRequest)) {
            return false;
        }

        TextMessageRequest textMessageRequest = (TextMessageRequest) o;
        if (title != textMessageRequest.title) {
            return false;
        }
        if (content != textMessageRequest.content) {
            return false;
        }
        return Intrinsics.areEqual(request, textMessageRequest.request);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(title);
        result = 31 * result + Integer.hashCode(content);
        // A null request contributes 0, so title 2, content 3 and no request hash to (2*31+3)*31 =
        // 2015.
        result = 31 * result + (request == null ? 0 : request.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextMessageRequest(title=");
        sb.append(title);
        sb.append(", content=");
        sb.append(content);
        sb.append(", request=");
        sb.append(request);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(title);
        out.writeInt(content);
        // When there is no request, this writes 0 and stops; otherwise it writes 1 followed by the
        // request's fields inline. The reader must check this int before deciding whether to read
        // a Request.
        if (request == null) {
            out.writeInt(0);
            return;
        }
        
        out.writeInt(1);
        request.writeToParcel(out, i);
    }
}
