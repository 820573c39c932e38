// Stand-in for Forge's mod loading: constructs the @Mod class, registers its annotated subscribers and fires the registry and setup events.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.*;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class ModLoader {
    private static Object loaded;

    /** Loads the mod once per JVM, as the game does; returns the mod instance. */
    public static synchronized Object load(Class<?> modClass) {
        if (loaded != null) return loaded;
        try {
            String root = modClass.getPackageName().split("\\.")[0];
            List<Class<?>> classes = classesUnder(modClass, root);
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                // Subscribers are registered before the mod is constructed; Forge constructs it
                // first and skips subscribers meant for the other dist.
                if (sub != null) sub.bus().bus().register(c);
            }
            loaded = modClass.getConstructor().newInstance();
            for (ForgeRegistry<?> registry : ForgeRegistries.all()) post(registry);
            FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
            FMLJavaModLoadingContext.get().getModEventBus().post(new net.minecraftforge.client.event.ParticleFactoryRegisterEvent());
            // Posted unconditionally here, while Forge posts client setup only on a physical
            // client.
            FMLJavaModLoadingContext.get().getModEventBus().post(new net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent());
            mezz.jei.Jei.loadPlugins(classes);
            return loaded;
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not load mod " + modClass.getName(), e);
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static void post(ForgeRegistry registry) {
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register(registry));
    }

    /** Every class of the mod's package tree, from the folder or jar the mod class was loaded from. */
    private static List<Class<?>> classesUnder(Class<?> modClass, String root) throws IOException, URISyntaxException, ClassNotFoundException {
        Path location = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(location)) {
            try (Stream<Path> files = Files.walk(location.resolve(root))) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(location.relativize(p).toString().replace(File.separatorChar, '/')));
            }
        } else {
            try (JarFile jar = new JarFile(location.toFile())) {
                jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(root + "/") && n.endsWith(".class")).forEach(names::add);
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
        return classes;
    }
}
