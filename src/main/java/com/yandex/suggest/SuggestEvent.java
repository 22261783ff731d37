/*
 * Immutable record of one session event: action name, suggest position and wall-clock millisecond
 * time.
 */
package com.yandex.suggest;

public final class SuggestEvent {

    public final String action;
    public final int position;
    public final long time;

    public SuggestEvent(final String action, final int position, final long time) {
        this.action = action;
        this.position = position;
        this.time = time;
    }
}
