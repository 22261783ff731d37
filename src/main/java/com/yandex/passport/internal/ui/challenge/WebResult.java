/*
 * A ChallengeState wrapping one WebCase, with equality and hashing taken from that WebCase.
 */
package com.yandex.passport.internal.ui.challenge;

public final class WebResult implements ChallengeState {
    public final WebCase data;

    public WebResult(WebCase data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WebResult)) {
            return false;
        } else {
            WebResult that = (WebResult) other;
            // data must be non-null here, because both equals and hashCode call methods on it.
            return this.data.equals(that.data);
        }
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Web(...), not WebResult(...).
        return "Web(data=" + this.data + ')';
    }
}
