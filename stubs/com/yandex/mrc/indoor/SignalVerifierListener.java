package com.yandex.mrc.indoor;

/** Stand-in for the maker's SDK type (not in the tree): only the native side uses it. */
public interface SignalVerifierListener {
}
