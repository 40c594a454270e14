// Stand-in for the game and Forge's mod loader: the host's part, so that the mod runs as in a client (or a dedicated server).
// Run from a game folder: loads the mod as Forge does, starts the integrated server with one player,
// then runs each line of standard input that starts with '/' as that player's command.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;
import net.minecraftforge.registries.RegisterEvent;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.client.forgeevent.WeaponCategoryIconRegisterEvent;
import yesman.epicfight.api.forgeevent.AnimationRegistryEvent;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class Launcher {
    public static MinecraftServer server;
    public static ServerPlayer player;
    private static Set<Thread> threadsBefore = Set.of();

    public static void main(String[] args) throws IOException {
        Configurator.setRootLevel(Level.INFO);
        start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null) {
            if (line.startsWith("/")) {
                command(line);
            }
        }
        awaitModThreads();
    }

    /** Creates the client, loads the mod, then starts the integrated server with one player, whom the client joins. */
    public static void start() {
        start(Dist.CLIENT);
    }

    /** As start(), on the given side: a dedicated server has no client, and loads no client-side part. */
    public static void start(Dist dist) {
        threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
        // The game takes its folder from the --gameDir argument; this host uses the working
        // directory.
        Minecraft client = dist == Dist.CLIENT ? new Minecraft(new File(System.getProperty("user.dir"))) : null;
        CapabilityItem.WeaponCategories.values(); // Epic Fight loads before its addons: its weapon categories take the first ids
        loadMods(dist);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            modBus.post(new RegisterEvent(registry));
        }
        // Epic Fight's: its skills, the weapon category icons, then the animations (running the builders given)
        AnimationRegistryEvent animations = new AnimationRegistryEvent();
        modBus.post(new SkillBuildEvent());
        if (client != null) {
            modBus.post(new WeaponCategoryIconRegisterEvent());
        }
        modBus.post(animations);
        AnimationManager.build(animations.getRegistryMap());
        if (client != null) {
            modBus.post(new RegisterKeyMappingsEvent(client.keyMappings));
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
        for (Event event : new Event[] {new FMLCommonSetupEvent(), new FMLLoadCompleteEvent()}) {
            modBus.post(event);
        }
        server = new MinecraftServer();
        player = new ServerPlayer(server.overworld());
        server.overworld().addFreshEntity(player);
        if (client != null) {
            // There is no network connection: the client's player holds the server player
            // directly.
            client.f_91074_ = new LocalPlayer(new ClientLevel(server.registryAccess()), player);
        }
    }

    /** One game tick: the tasks handed to the main threads, the server's world and the players' skills, then the client's tick. */
    public static void tick() {
        runAllTasks();
        server.overworld().tick();
        PlayerPatch.tickAll();
        if (Minecraft.m_91087_() != null) {
            // The game posts this event twice a tick, for START and END; here it is posted once.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        }
    }

    /** A key of the keyboard (GLFW code) goes down or up, for the client's key mappings. */
    public static void key(int key, boolean down) {
        for (KeyMapping mapping : Minecraft.m_91087_().keyMappings) {
            mapping.press(key, down);
        }
    }

    /** Runs a line typed in chat as the player's command. */
    public static int command(String line) {
        return server.m_129892_().m_230957_(player.createCommandSourceStack(), line);
    }

    /** Waits for the threads the mod started since the launch, while the main threads run the tasks handed to them. */
    public static void awaitModThreads() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!threadsBefore.contains(thread) && !thread.isDaemon() && thread != Thread.currentThread()) {
                try {
                    while (thread.isAlive()) {
                        runAllTasks();
                        thread.join(10);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        runAllTasks();
    }

    private static void runAllTasks() {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().runAllTasks();
        }
        server.runAllTasks();
    }

    /** As Forge does: constructs each @Mod class, then registers each @Mod.EventBusSubscriber class of the side on its bus. */
    private static void loadMods(Dist dist) {
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> type : modClasses()) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                try {
                    type.getConstructor().newInstance();
                    ModList.get().add(new ModContainer(new ModInfo(mod.value(), "")));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not construct mod " + type.getName(), e);
                }
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                subscribers.add(type);
            }
        }
        // Forge registers a mod's subscribers right after constructing that mod; here this happens
        // only after all mods are constructed.
        for (Class<?> type : subscribers) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
        }
    }

    /** The classes beside the mod's META-INF/mods.toml, loaded without running them. */
    private static List<Class<?>> modClasses() {
        List<Class<?>> classes = new ArrayList<>();
        try {
            URL toml = Launcher.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) {
                throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            }
            URI uri = toml.toURI();
            if ("jar".equals(uri.getScheme())) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException ignored) {
                    // already open
                }
            }
            Path root = Paths.get(uri).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(file).toString().replace('\\', '/');
                    // Skips names with a dash, such as module-info and package-info.
                    if (name.endsWith(".class") && !name.contains("-")) {
                        try {
                            classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Launcher.class.getClassLoader()));
                        } catch (ClassNotFoundException | LinkageError ignored) {
                            // not loadable here: not a part of the mod
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }
}
