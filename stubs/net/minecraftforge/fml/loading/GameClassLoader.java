// Stands in for Forge's game class loader, which passes the game's and the mod's classes through Mixin.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class GameClassLoader extends ClassLoader {
	static GameClassLoader instance;
	private IMixinTransformer transformer;

	public GameClassLoader(ClassLoader parent) {
		super(parent);
		instance = this;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.startsWith("net.minecraft.") && !name.startsWith("com.melvomex.")) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			return loaded != null ? loaded : findClass(name);
		}
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		try (InputStream input = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (input == null) {
				throw new ClassNotFoundException(name);
			}
			if (transformer == null) {
				MixinBootstrap.init();
				Mixins.addConfiguration("ptsoarinmod.mixins.json");
				transformer = GameMixinService.transformerFactory.createTransformer();
			}
			byte[] bytes = transformer.transformClassBytes(name, name, input.readAllBytes());
			return defineClass(name, bytes, 0, bytes.length);
		} catch (IOException exception) {
			throw new ClassNotFoundException(name, exception);
		}
	}
}
