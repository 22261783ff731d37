/*
 * Carries a required error message as a plain Java value with no native object; serialize uses one
 * archive.add call for both directions and stores its result back into message.
 */
package com.yandex.metrokit.scheme.migration;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SchemeUsageMigrationError implements Serializable {
    private String message;

    public SchemeUsageMigrationError(String message) {
        if (message == null) {
            throw new IllegalArgumentException("Required field \"message\" cannot be null");
        }

        this.message = message;
    }

    public SchemeUsageMigrationError() {
    }

    @Override
    public void serialize(Archive archive) {
        this.message = archive.add(this.message, false);
    }

    public String getMessage() {
        return this.message;
    }
}
