/*
 * Contract for objects written to an ObjectOutput, with a matching Reader type that rebuilds them
 * from an ObjectInput.
 */
package ru.yandex.searchlib.cache;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public interface Cacheable {
	public abstract class Reader<T> {
		public abstract T readExternal(ObjectInput in) throws IOException;
	}

	void writeExternal(ObjectOutput out) throws IOException;
}
