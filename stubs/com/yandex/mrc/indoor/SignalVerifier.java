package com.yandex.mrc.indoor;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface SignalVerifier {
    void start();
    void stop();
    void subscribe(SignalVerifierListener listener);
    void unsubscribe(SignalVerifierListener listener);
}
