/*
 * Serializable error value pairing an ErrorSource with a message. Unlike the native-backed types,
 * it keeps plain fields. The same add calls in serialize serve both reading and writing, with
 * their results assigned back to the fields.
 */
package com.yandex.metrokit.scheme_manager;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Error implements Serializable {
    private ErrorSource source;

    private String message;

    public String getMessage() {
        return message;
    }

    public ErrorSource getSource() {
        return source;
    }

    /**
     * Both fields are required; the no-argument constructor exists for archive reading, which
     * fills them later.
     */
    public Error(ErrorSource source, String message) {
        if (source == null) {
            throw new IllegalArgumentException("Required field \"source\" cannot be null");
        }
        if (message == null) {
            throw new IllegalArgumentException("Required field \"message\" cannot be null");
        }

        this.source = source;
        this.message = message;
    }

    public Error() {
    }

    @Override
    public void serialize(Archive archive) {
        // Source must come before message in both directions so a read matches the written order.
        source = archive.add(source, false, ErrorSource.class);
        message = archive.add(message, false);
    }
}
