package com.yandex.suggest;

import android.os.Parcelable;

/** Stand-in for the suggest SDK's search context (not here): the search session a suggest belongs to. */
public interface SearchContext extends Parcelable {
    String getSessionId();
}
