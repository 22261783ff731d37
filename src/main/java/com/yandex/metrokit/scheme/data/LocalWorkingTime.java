/*
 * Holds a WorkingTime interval with its TimeZone as a plain Java value with no native object; the
 * full constructor rejects null for either one.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.metrokit.TimeZone;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class LocalWorkingTime implements Serializable {
	private WorkingTime interval;
	private TimeZone timeZone;

	public LocalWorkingTime(
		WorkingTime interval,
		TimeZone timeZone
	) {
		if (interval == null) {
		    throw new IllegalArgumentException("Required field \"interval\" cannot be null");
		}
		if (timeZone == null) {
		    throw new IllegalArgumentException("Required field \"timeZone\" cannot be null");
		}
		this.interval = interval;
		this.timeZone = timeZone;
	}

	public LocalWorkingTime() {
	}

	public WorkingTime getInterval() {
		return interval;
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}

	@Override
	public void serialize(Archive archive) {
		// One body serves both reading and writing: each add result is assigned back to its field,
		// interval before timeZone, and both are passed false as required.
		interval = archive.add(interval, false, WorkingTime.class);
		timeZone = archive.add(timeZone, false, TimeZone.class);
	}
}
