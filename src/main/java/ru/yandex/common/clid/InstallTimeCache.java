package ru.yandex.common.clid;

import java.util.HashMap;
import java.util.Map;

/** Packages' install times, read once per pass over the clid applications. */
public class InstallTimeCache {

    public final Map<String, Long> installTimes = new HashMap<>();
}
