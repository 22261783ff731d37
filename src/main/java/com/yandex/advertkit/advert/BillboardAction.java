/*
 * Java mirror of a native billboard action, holding a type string and a list of key-value
 * properties. Each value exists in the native object and, once read, in a Java field guarded by
 * its own initialized flag. Getters fill a field from native code on first use and then cache it.
 * serialize either writes through the getters or reads the fields and rebuilds the native object.
 */
package com.yandex.advertkit.advert;

import app.dispatch.HashHelper;

import com.yandex.runtime.KeyValuePair;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class BillboardAction implements Serializable {
	/**
	 * These flags, not null checks, decide whether to fetch, so a null returned from native code
	 * is cached and never fetched again.
	 */
	private boolean type__is_initialized = false;
	private boolean properties__is_initialized = false;
	private String type;
	private List<KeyValuePair> properties;
	private NativeObject nativeObject;

	public BillboardAction() {
	}

	public BillboardAction(String type, List<KeyValuePair> properties) {
		if (type == null) {
			throw new IllegalArgumentException("Required field \"type\" cannot be null");
		}
		if (properties == null) {
			throw new IllegalArgumentException("Required field \"properties\" cannot be null");
		}
		this.nativeObject = init(type, properties);
		this.type = type;
		this.type__is_initialized = true;
		this.properties = properties;
		this.properties__is_initialized = true;
	}

	/**
	 * Wraps an existing native object with no cached fields, so each getter makes one native call
	 * on its first use.
	 */
	private BillboardAction(NativeObject nativeObject) {
		this.nativeObject = nativeObject;
	}

	public static String getNativeName() {
		return "yandex::maps::advertkit::advert::BillboardAction";
	}

	private native List<KeyValuePair> getProperties__Native();

	private native String getType__Native();

	private native NativeObject init(String type, List<KeyValuePair> properties);

	public synchronized List<KeyValuePair> getProperties() {
		if (!properties__is_initialized) {
			properties = getProperties__Native();
			properties__is_initialized = true;
		}
		return properties;
	}

	public synchronized String getType() {
		if (!type__is_initialized) {
			type = getType__Native();
			type__is_initialized = true;
		}
		return type;
	}

	@Override
	public void serialize(Archive archive) {
		// Reading fills the fields in the order the writer emits them (type, then properties) and
		// only then calls init. Writing goes through the getters, so values not yet fetched are
		// loaded first.
		if (archive.isReader()) {
			type = archive.add(type, false);
			type__is_initialized = true;
			properties = HashHelper.readList(KeyValuePair.class, archive, properties, false);
			properties__is_initialized = true;
			nativeObject = init(type, properties);
		} else {
			archive.add(getType(), false);
			HashHelper.writeList(KeyValuePair.class, archive, getProperties(), false);
		}
	}
}
