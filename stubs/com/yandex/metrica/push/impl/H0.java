package com.yandex.metrica.push.impl;

/** Stand-in for the maker's old push SDK (not rebuilt), under its R8 name: loads the bytes at an address. */
public interface H0 {
    byte[] a(String url) throws Exception;
}
