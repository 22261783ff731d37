/*
 * Settings record passed to AdvertComponent.updateAdvertConfig, holding a required base URL prefix
 * and three optional Long cooldowns. The values are plain Java fields with no native object behind
 * them. serialize moves them through the archive in a fixed order: prefix, via, zero-speed,
 * logging.
 */
package com.yandex.advertkit.advert;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AdvertConfig implements Serializable {
	private Long viaBannerCooldown;
	private Long zeroSpeedBannerCooldown;
	private Long loggingCooldown;
	private String baseUrlPrefix;

	/**
	 * Only baseUrlPrefix is checked here, so any cooldown may be null.
	 */
	public AdvertConfig(String baseUrlPrefix, Long viaBannerCooldown, Long zeroSpeedBannerCooldown, Long loggingCooldown) {
		if (baseUrlPrefix == null) {
			throw new IllegalArgumentException("Required field \"baseUrlPrefix\" cannot be null");
		}
		this.baseUrlPrefix = baseUrlPrefix;
		this.viaBannerCooldown = viaBannerCooldown;
		this.zeroSpeedBannerCooldown = zeroSpeedBannerCooldown;
		this.loggingCooldown = loggingCooldown;
	}

	public AdvertConfig() {
	}

	public String getBaseUrlPrefix() {
		return baseUrlPrefix;
	}

	public Long getLoggingCooldown() {
		return loggingCooldown;
	}

	public Long getViaBannerCooldown() {
		return viaBannerCooldown;
	}

	public Long getZeroSpeedBannerCooldown() {
		return zeroSpeedBannerCooldown;
	}

	@Override
	public void serialize(Archive archive) {
		// Each result is assigned back so the same statements serve both reading and writing. The
		// second argument is false only for baseUrlPrefix, the one field the constructor requires,
		// and true for the nullable cooldowns.
		baseUrlPrefix = archive.add(baseUrlPrefix, false);
		viaBannerCooldown = archive.add(viaBannerCooldown, true);
		zeroSpeedBannerCooldown = archive.add(zeroSpeedBannerCooldown, true);
		loggingCooldown = archive.add(loggingCooldown, true);
	}
}
