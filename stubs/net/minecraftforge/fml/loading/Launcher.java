// Stand-in for the Forge 47 launcher (not the real Forge or Minecraft): does the host's part of loading a mod and starting a game.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.slf4j.Logger;

import com.mojang.logging.LogUtils;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/", "mezz/", "org/spongepowered/");
    private static Launcher loaded;

    private final List<FMLJavaModLoadingContext> mods = new ArrayList<>();
    private final List<String> modIds = new ArrayList<>();

    private Launcher() {
    }

    /** Loads the mods on the classpath once per JVM, as the given side. */
    public static synchronized Launcher load(Dist dist) {
        if (loaded == null) {
            FMLEnvironment.dist = dist;
            loaded = new Launcher();
            loaded.loadMods();
        }
        return loaded;
    }

    public List<String> modIds() {
        return modIds;
    }

    public List<FMLJavaModLoadingContext> mods() {
        return mods;
    }

    private void loadMods() {
        URL toml = Launcher.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) {
            LOGGER.warn("No META-INF/mods.toml on the classpath: no mod to load");
            return;
        }
        try (InputStream in = toml.openStream()) {
            Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                if (!List.of("forge", "minecraft").contains(m.group(1))) {
                    modIds.add(m.group(1));
                }
            }
            List<Class<?>> classes = scan(Path.of(toml.toURI()).getParent().getParent());
            for (String modId : modIds) {
                construct(modId, classes);
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
        for (FMLJavaModLoadingContext context : mods) {
            for (MappedRegistry<?> registry : BuiltInRegistries.all()) {
                context.getModEventBus().post(new RegisterEvent(registry));
            }
        }
        dispatch(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) {
            dispatch(new FMLClientSetupEvent());
        }
    }

    private void dispatch(ParallelDispatchEvent event) {
        for (FMLJavaModLoadingContext context : mods) {
            context.getModEventBus().post(event);
        }
        event.runEnqueuedWork();
    }

    private void construct(String modId, List<Class<?>> classes) throws ReflectiveOperationException {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
        Class<?> modClass = null;
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                modClass = c;
            }
        }
        if (modClass == null) {
            LOGGER.warn("No @Mod class found for {}", modId);
            return;
        }
        Constructor<?> constructor = modClass.getConstructor(FMLJavaModLoadingContext.class);
        constructor.newInstance(context);
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    && List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS;
                bus.register(c);
            }
        }
        mods.add(context);
        LOGGER.info("Loaded mod {} ({})", modId, modClass.getName());
    }

    private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (name.endsWith(".class") && HOST_PACKAGES.stream().noneMatch(name::startsWith)) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Launcher.class.getClassLoader()));
                }
            }
        }
        return classes;
    }

    public static void main(String[] args) {
        Launcher launcher = load(List.of(args).contains("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        System.out.println("Loaded mods: " + launcher.modIds());
        for (MappedRegistry<?> registry : BuiltInRegistries.all()) {
            System.out.println("  " + registry.key().location() + ": " + registry.size());
        }
    }
}
