package ru.yandex.android.search.voice.ui;

/** A voice search session shown on a layout: attached, resumed (listening), paused, retried, released. */
public interface VoiceController {
    void attach(VoiceSearchLayout layout);

    void resume();

    void pause();

    void retry();

    void release();
}
