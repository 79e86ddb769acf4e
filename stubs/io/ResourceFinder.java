// Stand-in for io.ResourceFinder of the multimedia library the game was written against
package io;

import java.io.InputStream;

// Finds files beside the class of a given object
public class ResourceFinder {
	private Class<?> c;

	private ResourceFinder(Class<?> c) {
		this.c = c;
	}

	public static ResourceFinder createInstance(Object o) {
		return new ResourceFinder(o.getClass());
	}

	// The named file, or null when there is none
	public InputStream findInputStream(String name) {
		return c.getResourceAsStream(name);
	}
}
