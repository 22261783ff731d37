package ru.yandex.searchlib;

/**
 * The oldest splash's mode (SplashActivity): 2 asks in opt-in mode (the user turns the bar on),
 * any other value in opt-out mode (the bar is on unless turned off). The library's default is
 * opt-out (1), as the newer splash when its intent names no mode.
 */
public final class SplashConfig {
    public static final int OPT_OUT = 1;
    public static final int OPT_IN = 2;

    private int optMode = OPT_OUT;

    public int getOptMode() {
        return optMode;
    }

    public void setOptMode(int optMode) {
        this.optMode = optMode;
    }
}
