// Stand-in host: does the part of the Forge loader and the game that starts the mod; not real Forge code.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

import it.unimi.dsi.fastutil.ints.Int2ObjectLinkedOpenHashMap;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.runtime.JeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the mod found beside META-INF/mods.toml once per JVM, as Forge does, then makes levels on demand.
 * `mvn -q compile exec:java` runs main(): load, one world, the JEI plugins, and a summary.
 */
public final class Host {
    private static final List<String> STAND_IN_PACKAGES =
            List.of("net.minecraft.", "net.minecraftforge.", "mezz.", "com.mojang.", "standin.");
    private static Host loaded;

    public final List<Class<?>> modClasses;
    public final Object mod;
    public final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    public final RecipeManager recipes = new RecipeManager();
    /** The trades each profession got from the VillagerTradesEvent, by level. */
    public final Map<VillagerProfession, Int2ObjectLinkedOpenHashMap<List<VillagerTrades.ItemListing>>> trades = new LinkedHashMap<>();
    public ServerLevel level;
    public ClientLevel clientLevel;
    public ServerPlayer player;

    private Host() throws ReflectiveOperationException, IOException, URISyntaxException {
        Blocks.bootstrap();
        Fluids.bootstrap();
        Items.bootstrap();
        modClasses = scanModClasses();
        Class<?> modClass = modClasses.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("no @Mod class beside META-INF/mods.toml"));
        mod = modClass.getConstructor().newInstance();
        for (Class<?> c : modClasses) {
            // The annotation's Dist filter is ignored, so client-only subscribers are registered
            // too; Forge registers a subscriber only on the dists it lists.
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        // Worldgen registries are vanilla ones reached through their keys; touching them creates them in order.
        ForgeRegistries.byKey(Registry.f_122881_);
        ForgeRegistries.byKey(Registry.f_194567_);
        ForgeRegistries.byKey(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        for (IForgeRegistry<?> registry : new ArrayList<>(ForgeRegistries.all())) {
            modBus.post(new RegisterEvent(registry));
        }
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runQueuedWork();
        // Client setup always runs here, in the same JVM as a server level; Forge posts
        // FMLClientSetupEvent only on the physical client.
        FMLClientSetupEvent client = new FMLClientSetupEvent();
        modBus.post(client);
        client.runQueuedWork();
        recipes.loadFromClasspath();
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            Int2ObjectLinkedOpenHashMap<List<VillagerTrades.ItemListing>> byLevel = new Int2ObjectLinkedOpenHashMap<>();
            // Each level starts as an empty list, so only the mod's own trades end up in the map;
            // Forge fills levels 1 to 5 with the profession's vanilla trades before posting
            // VillagerTradesEvent.
            for (int i = 1; i <= 5; i++) {
                byLevel.put(i, new ArrayList<>());
            }
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(byLevel, profession));
            trades.put(profession, byLevel);
        }
        newWorld();
    }

    /** The loaded mod (loaded on first use; registries and setup run once per JVM, as in the game). */
    public static synchronized Host get() {
        if (loaded == null) {
            try {
                loaded = new Host();
            } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
                throw new IllegalStateException("the mod did not load", e);
            }
        }
        return loaded;
    }

    /** A fresh server level with its client mirror, a server player and the client's player. */
    public ServerLevel newWorld() {
        level = new ServerLevel(recipes);
        clientLevel = new ClientLevel(recipes);
        level.clientMirror = clientLevel;
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = clientLevel;
        mc.f_91074_ = new LocalPlayer(clientLevel);
        mc.setScreen(null);
        player = new ServerPlayer(level);
        return level;
    }

    /** Runs every @JeiPlugin class of the mod in the stand-in JEI runtime. */
    public JeiRuntime runJei() throws ReflectiveOperationException {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : modClasses) {
            if (c.isAnnotationPresent(JeiPlugin.class)) {
                plugins.add((IModPlugin) c.getConstructor().newInstance());
            }
        }
        return JeiRuntime.run(plugins);
    }

    private static List<Class<?>> scanModClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        ClassLoader loader = Host.class.getClassLoader();
        List<String> names = new ArrayList<>();
        Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            URL toml = tomls.nextElement();
            if (toml.getProtocol().equals("jar")) {
                JarURLConnection jar = (JarURLConnection) toml.openConnection();
                for (JarEntry entry : Collections.list(jar.getJarFile().entries())) {
                    names.add(entry.getName());
                }
            } else {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
                }
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class")) {
                continue;
            }
            String className = name.substring(0, name.length() - 6).replace('/', '.');
            if (STAND_IN_PACKAGES.stream().noneMatch(className::startsWith)) {
                classes.add(Class.forName(className, false, loader));
            }
        }
        return classes;
    }

    public void printSummary(JeiRuntime jei, PrintStream out) {
        out.println("Loaded " + mod.getClass().getName());
        out.println("Registries (entries of the mod / all):");
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            long own = registry.getValues().stream().map(v -> keyOf(registry, v))
                    .filter(k -> k != null && !k.m_135827_().equals("minecraft")).count();
            out.printf("  %-40s %4d / %d%n", registry.getRegistryKey().location(), own, registry.getValues().size());
        }
        out.println("Recipes per type:");
        Map<String, Integer> perType = new LinkedHashMap<>();
        for (Recipe<?> recipe : recipes.m_44051_()) {
            ResourceLocation serializer = ForgeRegistries.RECIPE_SERIALIZERS.getKey(recipe.m_7707_());
            perType.merge(serializer == null ? String.valueOf(recipe.m_6671_()) : serializer.toString(), 1, Integer::sum);
        }
        perType.forEach((type, n) -> out.printf("  %-40s %4d%n", type, n));
        out.println("Screens bound to menu types: " + MenuScreens.count());
        trades.forEach((profession, byLevel) -> out.println("Trades of " + ForgeRegistries.VILLAGER_PROFESSIONS.getKey(profession)
                + " by level: " + byLevel.int2ObjectEntrySet().stream().map(e -> e.getIntKey() + "=" + e.getValue().size()).toList()));
        out.println("JEI categories:");
        jei.categories.forEach(c -> out.printf("  %-40s %4d recipes%n", c.getRecipeType().getUid(),
                jei.recipes.getOrDefault(c.getRecipeType(), List.of()).size()));
        out.println("JEI: " + jei.layouts.size() + " recipe layouts drawn, " + jei.hiddenIngredients.size()
                + " hidden ingredients, " + jei.infoPages.size() + " info pages, " + jei.clickAreas.size() + " click areas");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ResourceLocation keyOf(IForgeRegistry registry, Object value) {
        return registry.getKey(value);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Host host = get();
        host.printSummary(host.runJei(), System.out);
    }
}
