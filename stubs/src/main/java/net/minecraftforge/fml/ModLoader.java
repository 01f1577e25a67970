// Stand-in for Forge's mod loading: finds each mods.toml, builds its @Mod class, registers subscribers, fires setup.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;

import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /** Forge fills these in this order. */
    private static final List<ForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES, Registries.f_279569_);
    private static final List<String> MOD_IDS = new ArrayList<>();
    private static boolean loaded;

    private ModLoader() {
    }

    /** Loads every mod on the classpath once, as the client does. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        Language.getInstance().load("minecraft");
        List<IEventBus> modBuses = new ArrayList<>();
        try {
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Path root = Path.of(url.toURI()).getParent().getParent();
                List<Class<?>> classes = classes(root);
                for (String modId : modIds(url)) {
                    MOD_IDS.add(modId);
                    Language.getInstance().load(modId);
                    modBuses.add(construct(modId, classes));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        for (ForgeRegistry<?> registry : REGISTRIES) {
            postAll(modBuses, new RegisterEvent(registry));
        }
        postAll(modBuses, new EntityAttributeCreationEvent());
        postAll(modBuses, new EntityRenderersEvent.RegisterRenderers());
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        postAll(modBuses, setup);
        setup.runWork();
    }

    private static List<String> modIds(URL modsToml) throws IOException {
        try (InputStream in = modsToml.openStream()) {
            TomlParseResult toml = Toml.parse(in);
            if (toml.hasErrors()) throw new IllegalStateException("Bad mods.toml: " + toml.errors());
            TomlArray mods = toml.getArray("mods");
            List<String> ids = new ArrayList<>();
            for (int i = 0; mods != null && i < mods.size(); i++) ids.add(mods.getTable(i).getString("modId"));
            return ids;
        }
    }

    private static List<Class<?>> classes(Path root) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }

    /** Builds the mod's @Mod class with a fresh mod bus, then registers its client subscribers on their buses. */
    private static IEventBus construct(String modId, List<Class<?>> classes) {
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        boolean built = false;
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId)) continue;
            try {
                type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to build mod " + modId, e);
            }
            built = true;
        }
        if (!built) throw new IllegalStateException("No @Mod class for " + modId);
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber whose modid is left empty never matches here, while Forge gives it the
            // mod of its own jar.
            if (subscriber == null || !subscriber.modid().equals(modId) || !Arrays.asList(subscriber.value()).contains(DistExecutor.DIST)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        FMLJavaModLoadingContext.set(null);
        return modBus;
    }

    private static void postAll(List<IEventBus> buses, Event event) {
        for (IEventBus bus : buses) bus.post(event);
    }

    /** The start: loads the mods and prints what they registered. */
    public static void main(String[] args) {
        load();
        for (String modId : MOD_IDS) {
            System.out.println("Loaded mod " + modId);
            for (ForgeRegistry<?> registry : REGISTRIES) {
                List<ResourceLocation> ids = registry.getKeys().stream().filter(id -> id.namespace().equals(modId)).toList();
                System.out.println(registry.name() + " (" + ids.size() + "): " + ids);
            }
            for (ResourceLocation id : Registries.f_279569_.getKeys()) {
                if (!id.namespace().equals(modId)) continue;
                List<String> items = Registries.f_279569_.getValue(id).getDisplayItems().stream().map(ItemStack::toString).toList();
                System.out.println("creative tab " + id + " (" + items.size() + "): " + items);
            }
            for (SimpleChannel channel : NetworkRegistry.channels()) {
                if (!channel.name().namespace().equals(modId)) continue;
                channel.messages().forEach((id, message) -> System.out.println(
                        "channel " + channel.name() + " v" + channel.version() + " message " + id + ": " + message.type().getSimpleName()));
            }
        }
    }
}
