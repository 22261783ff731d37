/*
 * Holds a postal address as a value object backed by a native counterpart: a formatted address,
 * optional extra info, an optional postal code and country code, a list of typed components and an
 * optional indoor level id. Each getter fetches its field lazily from native code on first call
 * and caches it under the object's lock. A per-field flag records the load, so a null result is
 * cached too. The public constructor checks the required fields, builds the native object and
 * marks every field as loaded. serialize either reads all fields from an archive and rebuilds the
 * native object, or writes them through the getters. Component repeats this pattern for a name and
 * a Kind.
 */
package com.yandex.mrc.walk;

import com.yandex.runtime.NativeObject;

import java.util.List;

public class Address implements com.yandex.runtime.bindings.Serializable {
    /**
     * Each __is_initialized flag records whether its field has been loaded. A null field value
     * alone cannot tell an unloaded field from an optional one that is absent.
     */
    private boolean formattedAddress__is_initialized = false;
    private String formattedAddress;
    private boolean additionalInfo__is_initialized = false;
    private String additionalInfo;
    private boolean postalCode__is_initialized = false;
    private String postalCode;
    private boolean countryCode__is_initialized = false;
    private String countryCode;
    private boolean components__is_initialized = false;
    private List<Address.Component> components;
    private boolean indoorLevelId__is_initialized = false;
    private String indoorLevelId;
    /**
     * Native counterpart. It is set by the private constructor, the public constructor, or
     * serialize in reading mode, and left null by the no-argument constructor.
     */
    private NativeObject nativeObject;

    // Called from native code.
    @SuppressWarnings("unused")
    private Address(NativeObject nativeObject) {
        // Wraps an existing native address with every flag false, so each getter goes to native
        // code once.
        this.nativeObject = nativeObject;
    }

    private native String getFormattedAddress__Native();

    /**
     * synchronized makes the check-then-load atomic per instance, so concurrent first calls do a
     * single native fetch. All getters share the same object lock.
     */
    public synchronized String getFormattedAddress() {
        if (!formattedAddress__is_initialized) {
            formattedAddress = getFormattedAddress__Native();
            formattedAddress__is_initialized = true;
        }
        return formattedAddress;
    }

    private native String getAdditionalInfo__Native();

    public synchronized String getAdditionalInfo() {
        if (!additionalInfo__is_initialized) {
            additionalInfo = getAdditionalInfo__Native();
            additionalInfo__is_initialized = true;
        }
        return additionalInfo;
    }

    private native String getPostalCode__Native();

    public synchronized String getPostalCode() {
        if (!postalCode__is_initialized) {
            postalCode = getPostalCode__Native();
            postalCode__is_initialized = true;
        }
        return postalCode;
    }

    private native String getCountryCode__Native();

    public synchronized String getCountryCode() {
        if (!countryCode__is_initialized) {
            countryCode = getCountryCode__Native();
            countryCode__is_initialized = true;
        }
        return countryCode;
    }

    private native List<Address.Component> getComponents__Native();

    /**
     * The list returned is whatever native code produced; it is cached and handed out without a
     * copy.
     */
    public synchronized List<Address.Component> getComponents() {
        if (!components__is_initialized) {
            components = getComponents__Native();
            components__is_initialized = true;
        }
        return components;
    }

    private native String getIndoorLevelId__Native();

    public synchronized String getIndoorLevelId() {
        if (!indoorLevelId__is_initialized) {
            indoorLevelId = getIndoorLevelId__Native();
            indoorLevelId__is_initialized = true;
        }
        return indoorLevelId;
    }

    /**
     * The boolean passed to archive.add follows the constructor's required fields: false for
     * formattedAddress and components, true for the four optional strings. Reading and writing
     * must keep the same field order and handlers, or the archive would be misread.
     */
    @Override public void serialize(com.yandex.runtime.bindings.Archive archive) {
        if (archive.isReader()) {
            formattedAddress = archive.add(formattedAddress, false);
            formattedAddress__is_initialized = true;
            additionalInfo = archive.add(additionalInfo, true);
            additionalInfo__is_initialized = true;
            postalCode = archive.add(postalCode, true);
            postalCode__is_initialized = true;
            countryCode = archive.add(countryCode, true);
            countryCode__is_initialized = true;
            components = archive.add(components, false, new com.yandex.runtime.bindings.ClassHandler(Address.Component.class));
            components__is_initialized = true;
            indoorLevelId = archive.add(indoorLevelId, true);
            indoorLevelId__is_initialized = true;
            // After reading, a new native object is built from the loaded values, so the instance
            // behaves like one made with the public constructor.
            nativeObject = init(
                formattedAddress,
                additionalInfo,
                postalCode,
                countryCode,
                components,
                indoorLevelId);
        } else {
            // Writing goes through the getters, so a native-backed instance loads any field not
            // yet cached before writing it.
            archive.add(getFormattedAddress(), false);
            archive.add(getAdditionalInfo(), true);
            archive.add(getPostalCode(), true);
            archive.add(getCountryCode(), true);
            archive.add(getComponents(), false, new com.yandex.runtime.bindings.ClassHandler(Address.Component.class));
            archive.add(getIndoorLevelId(), true);
        }
    }
    private native NativeObject init(String formattedAddress, String additionalInfo, String postalCode, String countryCode, List<Address.Component> components, String indoorLevelId);

    public Address(String formattedAddress, String additionalInfo, String postalCode, String countryCode, List<Address.Component> components, String indoorLevelId) {
        // Only formattedAddress and components are required. For example, new Address("x", null,
        // null, null, emptyList, null) passes, while a null components list throws before any
        // native object is made.
        if (formattedAddress == null) {
            throw new IllegalArgumentException("Required field \"formattedAddress\" cannot be null");
        }
        if (components == null) {
            throw new IllegalArgumentException("Required field \"components\" cannot be null");
        }
        // The native object is created first. The fields are then cached and flagged, so later
        // getters never call native code.
        nativeObject = init(formattedAddress, additionalInfo, postalCode, countryCode, components, indoorLevelId);
        this.formattedAddress = formattedAddress;
        formattedAddress__is_initialized = true;
        this.additionalInfo = additionalInfo;
        additionalInfo__is_initialized = true;
        this.postalCode = postalCode;
        postalCode__is_initialized = true;
        this.countryCode = countryCode;
        countryCode__is_initialized = true;
        this.components = components;
        components__is_initialized = true;
        this.indoorLevelId = indoorLevelId;
        indoorLevelId__is_initialized = true;
    }

    public static String getNativeName() {
        return "yandex::maps::mrc::walk::Address";
    }
    /**
     * Leaves nativeObject null and every flag false; in this class, only serialize in reading mode
     * fills such an instance.
     */
    public Address() {
    }

    /**
     * A single named part of an address with its Kind. It uses the same lazy-load flags and
     * serialize scheme as Address, with name required and kind optional.
     */
    public static class Component implements com.yandex.runtime.bindings.Serializable {
        private boolean name__is_initialized = false;
        private String name;
        private boolean kind__is_initialized = false;
        private Kind kind;
        private NativeObject nativeObject;

        // Called from native code.
        @SuppressWarnings("unused")
        private Component(NativeObject nativeObject) {
            this.nativeObject = nativeObject;
        }

        private native String getName__Native();

        /**
         * The same synchronized load-once pattern as the Address getters, locking on this
         * Component.
         */
        public synchronized String getName() {
            if (!name__is_initialized) {
                name = getName__Native();
                name__is_initialized = true;
            }
            return name;
        }

        private native Address.Component.Kind getKind__Native();

        public synchronized Address.Component.Kind getKind() {
            if (!kind__is_initialized) {
                kind = getKind__Native();
                kind__is_initialized = true;
            }
            return kind;
        }

        @Override public void serialize(com.yandex.runtime.bindings.Archive archive) {
            if (archive.isReader()) {
                name = archive.add(name, false);
                name__is_initialized = true;
                // kind is archived as a Kind enum with the optional flag set, which matches the
                // constructor accepting a null kind.
                kind = archive.add(kind, true, Address.Component.Kind.class);
                kind__is_initialized = true;
                nativeObject = init(
                    name,
                    kind);
            } else {
                archive.add(getName(), false);
                archive.add(getKind(), true, Address.Component.Kind.class);
            }
        }
        private native NativeObject init(String name, Address.Component.Kind kind);

        /**
         * Only name is checked; a null kind is accepted and cached as loaded.
         */
        public Component(String name, Address.Component.Kind kind) {
            if (name == null) {
                throw new IllegalArgumentException("Required field \"name\" cannot be null");
            }
            nativeObject = init(name, kind);
            this.name = name;
            name__is_initialized = true;
            this.kind = kind;
            kind__is_initialized = true;
        }

        public static String getNativeName() {
            return "yandex::maps::mrc::walk::Address::Component";
        }
        public Component() {
        }

        /**
         * Component kinds, with UNKNOWN first and then COUNTRY through HOUSE. The archive handles
         * the enum through Kind.class.
         */
        public static enum Kind
        {
            UNKNOWN,
            COUNTRY,
            REGION,
            PROVINCE,
            AREA,
            LOCALITY,
            DISTRICT,
            STREET,
            HOUSE;

            private Kind() {
            }
        };
    }

}
