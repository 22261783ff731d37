/*
 * Java mirror of a native disclaimer with a text and a secondary string, either of which may be
 * null. Values are fetched lazily from the native object and cached under per-field flags.
 * serialize treats both as nullable, writing text then secondary through the getters, or reading
 * them in that order before rebuilding the native object.
 */
package com.yandex.advertkit.advert;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class BillboardDisclaimer implements Serializable {
	private boolean text__is_initialized = false;
	private boolean secondary__is_initialized = false;
	private String text;
	private String secondary;
	private NativeObject nativeObject;

	public BillboardDisclaimer() {
	}

	/**
	 * There are no null checks. A null text or secondary is passed to init and cached with its
	 * flag set, so the getter returns null without calling native code.
	 */
	public BillboardDisclaimer(String text, String secondary) {
		this.nativeObject = init(text, secondary);
		this.text = text;
		this.text__is_initialized = true;
		this.secondary = secondary;
		this.secondary__is_initialized = true;
	}

	private BillboardDisclaimer(NativeObject nativeObject) {
		this.nativeObject = nativeObject;
	}

	public static String getNativeName() {
		return "yandex::maps::advertkit::advert::BillboardDisclaimer";
	}

	private native String getSecondary__Native();

	private native String getText__Native();

	private native NativeObject init(String text, String secondary);

	public synchronized String getSecondary() {
		if (!secondary__is_initialized) {
			secondary = getSecondary__Native();
			secondary__is_initialized = true;
		}
		return secondary;
	}

	public synchronized String getText() {
		if (!text__is_initialized) {
			text = getText__Native();
			text__is_initialized = true;
		}
		return text;
	}

	@Override
	public void serialize(Archive archive) {
		if (archive.isReader()) {
			text = archive.add(text, true);
			text__is_initialized = true;
			secondary = archive.add(secondary, true);
			secondary__is_initialized = true;
			nativeObject = init(text, secondary);
		} else {
			archive.add(getText(), true);
			archive.add(getSecondary(), true);
		}
	}
}
