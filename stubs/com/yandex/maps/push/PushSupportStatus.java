package com.yandex.maps.push;

/** Stand-in for the maker's push SDK type (not in the tree): only the native side calls it. */
public enum PushSupportStatus {
}
