/*
 * Carries no data; the parser hands out one shared instance.
 */
package com.yandex.suggest;

import com.yandex.searchlib.network2.Response;

public final class ClckResponse implements Response {

    public ClckResponse() {
        //empty
    }
}
