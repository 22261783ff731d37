/*
 * Java mirror of native billboard metadata for a place: a place id, title and address, lists of
 * actions, creatives, disclaimers, icons, images and properties, a log id and a BillboardChance.
 * It nests the other billboard types, so its lists hold those objects. Each of the eleven values
 * is cached in a Java field behind its own flag and filled from the native object on the first
 * getter call. The constructor and the reader branch of serialize both end by calling init, so in
 * both paths the native object matches the Java values just set.
 */
package com.yandex.advertkit.advert;

import app.dispatch.HashHelper;

import com.yandex.mapkit.BaseMetadata;
import com.yandex.mapkit.Image;
import com.yandex.mapkit.search.Icon;
import com.yandex.runtime.KeyValuePair;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class BillboardObjectMetadata implements BaseMetadata, Serializable {
	/**
	 * One flag per cached field. A flag stays false until the full constructor, a getter or the
	 * reader branch of serialize sets its field, which lets a null optional value such as title be
	 * cached.
	 */
	private boolean placeId__is_initialized = false;
	private boolean title__is_initialized = false;
	private boolean address__is_initialized = false;
	private boolean actions__is_initialized = false;
	private boolean creatives__is_initialized = false;
	private boolean disclaimers__is_initialized = false;
	private boolean icons__is_initialized = false;
	private boolean images__is_initialized = false;
	private boolean properties__is_initialized = false;
	private boolean logId__is_initialized = false;
	private boolean chance__is_initialized = false;
	private String placeId;
	private String title;
	private String address;
	private List<BillboardAction> actions;
	private List<BillboardCreative> creatives;
	private List<BillboardDisclaimer> disclaimers;
	private List<Icon> icons;
	private List<Image> images;
	private List<KeyValuePair> properties;
	private String logId;
	private BillboardChance chance;
	/**
	 * Handle to the native counterpart. It is null after the default constructor until serialize
	 * reads data and calls init.
	 */
	private NativeObject nativeObject;

	public BillboardObjectMetadata() {
	}

	/**
	 * placeId and the six lists are required and rejected when null, checked in parameter order,
	 * while title, address, logId and chance may be null. For example, a null address is accepted
	 * and getAddress later returns null from the cache, but a null icons list throws before init
	 * is called.
	 */
	public BillboardObjectMetadata(String placeId, String title, String address, List<BillboardAction> actions, List<BillboardCreative> creatives,
			List<BillboardDisclaimer> disclaimers, List<Icon> icons, List<Image> images, List<KeyValuePair> properties, String logId, BillboardChance chance) {
		if (placeId == null) {
			throw new IllegalArgumentException("Required field \"placeId\" cannot be null");
		}
		if (actions == null) {
			throw new IllegalArgumentException("Required field \"actions\" cannot be null");
		}
		if (creatives == null) {
			throw new IllegalArgumentException("Required field \"creatives\" cannot be null");
		}
		if (disclaimers == null) {
			throw new IllegalArgumentException("Required field \"disclaimers\" cannot be null");
		}
		if (icons == null) {
			throw new IllegalArgumentException("Required field \"icons\" cannot be null");
		}
		if (images == null) {
			throw new IllegalArgumentException("Required field \"images\" cannot be null");
		}
		if (properties == null) {
			throw new IllegalArgumentException("Required field \"properties\" cannot be null");
		}
		// The native object is built first, and then the Java fields are cached with their flags
		// set, so getters on an instance built here never cross into native code.
		this.nativeObject = init(placeId, title, address, actions, creatives, disclaimers, icons,
				images, properties, logId, chance);
		this.placeId = placeId;
		this.placeId__is_initialized = true;
		this.title = title;
		this.title__is_initialized = true;
		this.address = address;
		this.address__is_initialized = true;
		this.actions = actions;
		this.actions__is_initialized = true;
		this.creatives = creatives;
		this.creatives__is_initialized = true;
		this.disclaimers = disclaimers;
		this.disclaimers__is_initialized = true;
		this.icons = icons;
		this.icons__is_initialized = true;
		this.images = images;
		this.images__is_initialized = true;
		this.properties = properties;
		this.properties__is_initialized = true;
		this.logId = logId;
		this.logId__is_initialized = true;
		this.chance = chance;
		this.chance__is_initialized = true;
	}

	/**
	 * Wraps an existing native object with all flags false, so each getter makes at most one
	 * native call. For example, getCreatives calls getCreatives__Native once and returns the same
	 * list afterwards.
	 */
	private BillboardObjectMetadata(NativeObject nativeObject) {
		this.nativeObject = nativeObject;
	}

	private native List<BillboardAction> getActions__Native();

	private native String getAddress__Native();

	private native BillboardChance getChance__Native();

	private native List<BillboardCreative> getCreatives__Native();

	private native List<BillboardDisclaimer> getDisclaimers__Native();

	private native List<Icon> getIcons__Native();

	private native List<Image> getImages__Native();

	private native String getLogId__Native();

	public static String getNativeName() {
		return "yandex::maps::advertkit::advert::BillboardObjectMetadata";
	}

	private native String getPlaceId__Native();

	private native List<KeyValuePair> getProperties__Native();

	private native String getTitle__Native();

	private native NativeObject init(String placeId, String title, String address, List<BillboardAction> actions,
			List<BillboardCreative> creatives, List<BillboardDisclaimer> disclaimers, List<Icon> icons, List<Image> images,
			List<KeyValuePair> properties, String logId, BillboardChance chance);

	/**
	 * Getters are synchronized on the instance, so two threads racing on a first call cannot both
	 * fetch: the second sees the flag already set and returns the cached value.
	 */
	public synchronized List<BillboardAction> getActions() {
		if (!actions__is_initialized) {
			actions = getActions__Native();
			actions__is_initialized = true;
		}
		return actions;
	}

	public synchronized String getAddress() {
		if (!address__is_initialized) {
			address = getAddress__Native();
			address__is_initialized = true;
		}
		return address;
	}

	/**
	 * A null result is cached like any other value, because the flag and not the value decides
	 * whether to fetch.
	 */
	public synchronized BillboardChance getChance() {
		if (!chance__is_initialized) {
			chance = getChance__Native();
			chance__is_initialized = true;
		}
		return chance;
	}

	public synchronized List<BillboardCreative> getCreatives() {
		if (!creatives__is_initialized) {
			creatives = getCreatives__Native();
			creatives__is_initialized = true;
		}
		return creatives;
	}

	public synchronized List<BillboardDisclaimer> getDisclaimers() {
		if (!disclaimers__is_initialized) {
			disclaimers = getDisclaimers__Native();
			disclaimers__is_initialized = true;
		}
		return disclaimers;
	}

	public synchronized List<Icon> getIcons() {
		if (!icons__is_initialized) {
			icons = getIcons__Native();
			icons__is_initialized = true;
		}
		return icons;
	}

	public synchronized List<Image> getImages() {
		if (!images__is_initialized) {
			images = getImages__Native();
			images__is_initialized = true;
		}
		return images;
	}

	public synchronized String getLogId() {
		if (!logId__is_initialized) {
			logId = getLogId__Native();
			logId__is_initialized = true;
		}
		return logId;
	}

	public synchronized String getPlaceId() {
		if (!placeId__is_initialized) {
			placeId = getPlaceId__Native();
			placeId__is_initialized = true;
		}
		return placeId;
	}

	public synchronized List<KeyValuePair> getProperties() {
		if (!properties__is_initialized) {
			properties = getProperties__Native();
			properties__is_initialized = true;
		}
		return properties;
	}

	public synchronized String getTitle() {
		if (!title__is_initialized) {
			title = getTitle__Native();
			title__is_initialized = true;
		}
		return title;
	}

	@Override
	public void serialize(Archive archive) {
		// Fields are read in a fixed order (placeId, title, address, the six lists, logId,
		// chance), which must match the writer branch. The boolean argument is false for the
		// fields the constructor requires and true for the nullable ones.
		if (archive.isReader()) {
			placeId = archive.add(placeId, false);
			placeId__is_initialized = true;
			title = archive.add(title, true);
			title__is_initialized = true;
			address = archive.add(address, true);
			address__is_initialized = true;
			actions = HashHelper.readList(BillboardAction.class, archive, actions, false);
			actions__is_initialized = true;
			creatives = HashHelper.readList(BillboardCreative.class, archive, creatives, false);
			creatives__is_initialized = true;
			disclaimers = HashHelper.readList(BillboardDisclaimer.class, archive, disclaimers, false);
			disclaimers__is_initialized = true;
			icons = HashHelper.readList(Icon.class, archive, icons, false);
			icons__is_initialized = true;
			images = HashHelper.readList(Image.class, archive, images, false);
			images__is_initialized = true;
			properties = HashHelper.readList(KeyValuePair.class, archive, properties, false);
			properties__is_initialized = true;
			logId = archive.add(logId, true);
			logId__is_initialized = true;
			chance = archive.add(chance, true, BillboardChance.class);
			chance__is_initialized = true;
			// init runs only after every field is read, so the native object gets the complete
			// set.
			nativeObject = init(placeId, title, address, actions, creatives, disclaimers, icons, images,
					properties, logId, chance);
		} else {
			// Writing goes through the getters, so values not yet fetched from native code are
			// loaded and cached before they are written.
			archive.add(getPlaceId(), false);
			archive.add(getTitle(), true);
			archive.add(getAddress(), true);
			archive.add(getActions(), false, new ClassHandler(BillboardAction.class));
			archive.add(getCreatives(), false, new ClassHandler(BillboardCreative.class));
			archive.add(getDisclaimers(), false, new ClassHandler(BillboardDisclaimer.class));
			archive.add(getIcons(), false, new ClassHandler(Icon.class));
			archive.add(getImages(), false, new ClassHandler(Image.class));
			archive.add(getProperties(), false, new ClassHandler(KeyValuePair.class));
			archive.add(getLogId(), true);
			archive.add(getChance(), true, BillboardChance.class);
		}
	}
}
