// Stand-in for Forge 36.
package net.minecraftforge.common.capabilities;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.*;
import sun.misc.Unsafe;

public enum CapabilityManager {
	INSTANCE;

	/** Makes the capability and puts it into each static field marked @CapabilityInject(type) in the mods' classes. */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Supplier<? extends T> factory) {
		// Registering a type again makes a new capability and injects it afresh; Forge throws on a
		// second registration, and also fills @CapabilityInject methods, which this stub skips.
		Capability<T> capability = new Capability<>(storage, factory);
		ClassLoader loader = CapabilityManager.class.getClassLoader();
		try {
			Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			Unsafe unsafe = (Unsafe) theUnsafe.get(null);
			for (URL modFile : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				Path root = Paths.get(modFile.toURI()).getParent().getParent();
				List<Path> classes;
				try (Stream<Path> files = Files.walk(root)) {
					classes = files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
				}
				for (Path file : classes) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
					for (Field field : Class.forName(name, false, loader).getDeclaredFields()) {
						CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
						if (inject == null || inject.value() != type) continue;
						Class.forName(name, true, loader);
						unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), capability);
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot inject capability " + type.getName(), e);
		}
	}
}
