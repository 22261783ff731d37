/*
 * Java mirror of a native creative with a required id, type, image list and key-value property
 * list. Each value lives in the native object and, once read, in a cached Java field guarded by
 * its own flag. Getters are synchronized, so concurrent first calls fetch from native code only
 * once per field. serialize either reads the four fields in order and rebuilds the native object,
 * or writes them through the getters.
 */
package com.yandex.advertkit.advert;

import app.dispatch.HashHelper;

import com.yandex.mapkit.Image;
import com.yandex.runtime.KeyValuePair;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class BillboardCreative implements Serializable {
	private boolean id__is_initialized = false;
	private boolean type__is_initialized = false;
	private boolean images__is_initialized = false;
	private boolean properties__is_initialized = false;
	private String id;
	private String type;
	private List<Image> images;
	private List<KeyValuePair> properties;
	private NativeObject nativeObject;

	public BillboardCreative() {
	}

	/**
	 * All four arguments are required, and a null throws IllegalArgumentException before any
	 * native call. The checks run in the order id, type, images, properties, so the first null
	 * found is the one reported.
	 */
	public BillboardCreative(String id, String type, List<Image> images, List<KeyValuePair> properties) {
		if (id == null) {
			throw new IllegalArgumentException("Required field \"id\" cannot be null");
		}
		if (type == null) {
			throw new IllegalArgumentException("Required field \"type\" cannot be null");
		}
		if (images == null) {
			throw new IllegalArgumentException("Required field \"images\" cannot be null");
		}
		if (properties == null) {
			throw new IllegalArgumentException("Required field \"properties\" cannot be null");
		}
		this.nativeObject = init(id, type, images, properties);
		this.id = id;
		this.id__is_initialized = true;
		this.type = type;
		this.type__is_initialized = true;
		this.images = images;
		this.images__is_initialized = true;
		this.properties = properties;
		this.properties__is_initialized = true;
	}

	/**
	 * Wraps a native object with every flag false. For example, the first getImages call invokes
	 * getImages__Native, and later calls return that same cached list.
	 */
	private BillboardCreative(NativeObject nativeObject) {
		this.nativeObject = nativeObject;
	}

	private native String getId__Native();

	private native List<Image> getImages__Native();

	public static String getNativeName() {
		return "yandex::maps::advertkit::advert::BillboardCreative";
	}

	private native List<KeyValuePair> getProperties__Native();

	private native String getType__Native();

	private native NativeObject init(String id, String type, List<Image> images, List<KeyValuePair> properties);

	public synchronized String getId() {
		if (!id__is_initialized) {
			id = getId__Native();
			id__is_initialized = true;
		}
		return id;
	}

	public synchronized List<Image> getImages() {
		if (!images__is_initialized) {
			images = getImages__Native();
			images__is_initialized = true;
		}
		return images;
	}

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
		// The field order id, type, images, properties defines the archive layout and must match
		// the writer branch. init runs last so that it receives the values just read.
		if (archive.isReader()) {
			id = archive.add(id, false);
			id__is_initialized = true;
			type = archive.add(type, false);
			type__is_initialized = true;
			images = HashHelper.readList(Image.class, archive, images, false);
			images__is_initialized = true;
			properties = HashHelper.readList(KeyValuePair.class, archive, properties, false);
			properties__is_initialized = true;
			nativeObject = init(id, type, images, properties);
		} else {
			archive.add(getId(), false);
			archive.add(getType(), false);
			archive.add(getImages(), false, new ClassHandler(Image.class));
			HashHelper.writeList(KeyValuePair.class, archive, getProperties(), false);
		}
	}
}
