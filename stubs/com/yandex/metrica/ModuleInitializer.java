package com.yandex.metrica;

/** Stand-in for the maker's old analytics SDK (not rebuilt): starts its extra modules with the engine; there are none here. */
final class ModuleInitializer {
    private ModuleInitializer() {
    }

    static void initialize(ReportingEngine engine) {
    }
}
