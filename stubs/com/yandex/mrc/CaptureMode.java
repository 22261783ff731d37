package com.yandex.mrc;

/** Stand-in for the maker's SDK enum (not in the tree): named by its unused bindings; no values are read here. */
public enum CaptureMode {
}
