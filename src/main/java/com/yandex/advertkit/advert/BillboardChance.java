/*
 * Java mirror of a native chance record holding an Integer priority and a Float value, either of
 * which may be null. Getters fetch each value from the native object once and cache it under a
 * flag. serialize handles both as nullable entries and, when reading, rebuilds the native object
 * from them.
 */
package com.yandex.advertkit.advert;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class BillboardChance implements Serializable {
	private boolean priority__is_initialized = false;
	private boolean value__is_initialized = false;
	private Integer priority;
	private Float value;
	private NativeObject nativeObject;

	public BillboardChance() {
	}

	/**
	 * There are no null checks here, which matches the nullable flag true used for both fields in
	 * serialize. A null priority is passed to init as is, and getPriority then returns null from
	 * the cache.
	 */
	public BillboardChance(Integer priority, Float value) {
		this.nativeObject = init(priority, value);
		this.priority = priority;
		this.priority__is_initialized = true;
		this.value = value;
		this.value__is_initialized = true;
	}

	private BillboardChance(NativeObject nativeObject) {
		this.nativeObject = nativeObject;
	}

	public static String getNativeName() {
		return "yandex::maps::advertkit::advert::BillboardChance";
	}

	private native Integer getPriority__Native();

	private native Float getValue__Native();

	private native NativeObject init(Integer priority, Float value);

	public synchronized Integer getPriority() {
		if (!priority__is_initialized) {
			priority = getPriority__Native();
			priority__is_initialized = true;
		}
		return priority;
	}

	public synchronized Float getValue() {
		if (!value__is_initialized) {
			value = getValue__Native();
			value__is_initialized = true;
		}
		return value;
	}

	@Override
	public void serialize(Archive archive) {
		if (archive.isReader()) {
			priority = archive.add(priority, true);
			priority__is_initialized = true;
			value = archive.add(value, true);
			value__is_initialized = true;
			nativeObject = init(priority, value);
		} else {
			archive.add(getPriority(), true);
			archive.add(getValue(), true);
		}
	}
}
