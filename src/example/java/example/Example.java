/*
 * Loads the mod and the mods it plugs into in the order the host does, then offers helpers that
 * build a walled scene and read back its light blocks. load registers the event subscribers before
 * posting any event, builds the mod object through construct, then posts the construct, registry,
 * setup, renderer and inter-mod events. After that it feeds the JEI and Lucent plugins their
 * registries and sets the client level. gameDir is both the loaded flag and the root that
 * construct reads configs from, so construct only works after load has set it. darkRoom, turn and
 * lights are shared by main and the tests; report prints what lights and the level hold.
 */
package example;

import com.gitlab.rentevan.powered_flashlight.blocks.AbstractLightBlock;
import com.gitlab.rentevan.powered_flashlight.forge.ModForge;
import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;
import com.gitlab.rentevan.powered_flashlight.forge.client.ModClient;
import com.gitlab.rentevan.powered_flashlight.forge.client.plugins.JEIPugin;
import com.gitlab.rentevan.powered_flashlight.forge.client.plugins.ModDynamicLightsPlugin;
import com.gitlab.rentevan.powered_flashlight.forge.client.plugins.ModJeiPugin;
import com.gitlab.rentevan.powered_flashlight.forge.client.plugins.ModLucentPlugin;
import com.gitlab.rentevan.powered_flashlight.forge.items.FlashlightItem;
import com.gitlab.rentevan.powered_flashlight.forge.network.Network;
import com.legacy.lucent.api.plugin.ILucentPlugin;
import com.legacy.lucent.api.registry.EntityLightingRegistry;
import com.legacy.lucent.api.registry.ItemLightingRegistry;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.SubtypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does Forge's part for the mod, and that of the mods it plugs into, then plays a short scene: a
 * player in a dark room lights it with a precharged flashlight, then drops the flashlight.
 */
public class Example {
    /**
     * Gets a RegisterEvent of its own at the end of load's registry loop, like the Forge
     * registries; the tests look the mod's creative tab up here.
     */
    public static final ForgeRegistry<CreativeModeTab> CREATIVE_TABS = new ForgeRegistry<>(Registries.f_279569_);
    /**
     * Posted once by load and kept, so tests can read which renderer was registered for each
     * entity type.
     */
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    /** The UIDs of the JEI plugins that JEI loaded, and the subtypes they registered. */
    public static final List<ResourceLocation> JEI_PLUGINS = new ArrayList<>();
    /**
     * Filled by registerItemSubtypes of each JEI plugin that load accepts.
     */
    public static final SubtypeRegistry JEI_SUBTYPES = new SubtypeRegistry();
    /**
     * This registry and LUCENT_ITEMS are filled once by ModLucentPlugin during load, and the tests
     * query both afterwards.
     */
    public static final EntityLightingRegistry LUCENT_ENTITIES = new EntityLightingRegistry();
    public static final ItemLightingRegistry LUCENT_ITEMS = new ItemLightingRegistry();
    /**
     * The block of the dark room's shell; tests also place its default state to fill chosen
     * positions.
     */
    public static final Block STONE = new Block(BlockBehaviour.Properties.m_284310_());
    /**
     * Null until the first load; once set, later load calls return at once, and construct resolves
     * the config folder from it.
     */
    private static Path gameDir;

    /** Loads the mod once, as Forge and the mods it plugs into do, with the game folder given. */
    public static void load(Path dir) {
        // Each test class calls load from @BeforeAll, so only the first call loads and the others
        // share its static registries.
        if (gameDir != null) return;
        gameDir = dir;
        // The subscribers are all registered before the first post, so every one of them sees the
        // construct and registry events.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> subscriber : List.of(ModRegistries.class, Network.class, ModClient.class, ModDynamicLightsPlugin.class)) {
            bus.register(subscriber);
        }
        // The mod object exists, with its id and config folder in the context, before
        // FMLConstructModEvent is posted.
        construct();
        bus.post(new FMLConstructModEvent());
        // Each registry gets its own RegisterEvent, in this order: sound events, blocks, entity
        // types, items, block entity types, creative tabs.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BLOCKS, ForgeRegistries.ENTITY_TYPES,
                ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, CREATIVE_TABS)) {
            bus.post(new RegisterEvent(registry));
        }
        // Common setup, then client setup, then renderer registration, then inter-mod processing,
        // one event each.
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
        bus.post(RENDERERS);
        bus.post(new InterModProcessEvent());
        for (IModPlugin plugin : List.of(new ModJeiPugin(), new JEIPugin())) {
            // JEI loads only the classes marked @JeiPlugin.
            if (!plugin.getClass().isAnnotationPresent(JeiPlugin.class)) continue;
            // Only accepted plugins add a UID, so JEI_PLUGINS lists just the annotated classes.
            JEI_PLUGINS.add(plugin.getPluginUid());
            plugin.registerItemSubtypes(JEI_SUBTYPES);
        }
        // Lucent's plugin is built directly, with no annotation check, and given both lighting
        // registries.
        ILucentPlugin lucent = new ModLucentPlugin();
        lucent.registerEntityLightings(LUCENT_ENTITIES);
        lucent.registerItemLightings(LUCENT_ITEMS);
        // Puts a fresh ClientLevel in the field that DroppedFlashlightTest later reads back as the
        // client's world.
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
    }

    /** Constructs the mod class, which reads its config files from the game folder's config/. */
    public static void construct() {
        ModLoadingContext context = ModLoadingContext.get();
        // The id comes from ModForge's own @Mod annotation.
        context.modId = ModForge.class.getAnnotation(Mod.class).value();
        // withConfig writes files into this folder; each later construct call builds a new
        // ModForge that reads them again.
        context.configDir = gameDir.resolve("config");
        new ModForge();
    }

    /**
     * A closed stone room, 8 blocks long inside, with a player at its west end facing the east
     * wall and holding the stack. Sign -1 turns the whole scene half round the y axis.
     */
    public static Player darkRoom(Level level, int sign, ItemStack held) {
        for (int x = -3; x <= 6; x++) {
            for (int y = 63; y <= 68; y++) {
                for (int z = -3; z <= 3; z++) {
                    // Only the shell is placed: the inside runs x -2..5 (8 long), y 64..67 and z
                    // -2..2, with the east wall at x = 6 and the floor at y = 63.
                    if (x == -3 || x == 6 || y == 63 || y == 68 || z == -3 || z == 3) {
                        // Each block goes through turn, so sign -1 builds the mirrored room at the
                        // same call sites.
                        level.m_7731_(turn(new BlockPos(x, y, z), sign), STONE.m_49966_(), 3);
                    }
                }
            }
        }
        Player player = new Player(level);
        // With sign 1 the player stands at (0.3, 64, 0.3); with -1 at (-0.3, 64, -0.3). The block
        // at -0.3 is -1, which is turn of block 0, so the player stays in the matching block.
        player.m_6034_(sign * 0.3, 64, sign * 0.3);
        // A yaw of -90 faces +x, toward the east wall, and 90 faces -x, which matches the turned
        // room.
        player.setRot(sign * -90, 0);
        // The held stack goes into the first inventory slot; the tests use or drop it from there
        // as the main hand.
        player.m_150109_().items[0] = held;
        level.m_7967_(player);
        return player;
    }

    /** The block that pos becomes when the scene is turned by sign. */
    public static BlockPos turn(BlockPos pos, int sign) {
        // A half turn about the vertical line at x = -0.5, z = -0.5: (6, 64, 2) becomes (-7, 64,
        // -3). Applying it twice gives back pos, and y is kept.
        return sign > 0 ? pos : new BlockPos(-1 - pos.getX(), pos.getY(), -1 - pos.getZ());
    }

    /** The light level of each light block in the level. */
    public static Map<BlockPos, Integer> lights(Level level) {
        // Sorted by x, then y, then z, so report prints in a fixed order; equality with other maps
        // still goes by content.
        Map<BlockPos, Integer> lights = new TreeMap<>(Comparator.comparing(BlockPos::getX)
                .thenComparing(BlockPos::getY).thenComparing(BlockPos::getZ));
        level.blocks.forEach((pos, state) -> {
            // The value is the state's light emission, so a light block with level 0 would still
            // be listed.
            if (state.getBlock() instanceof AbstractLightBlock) lights.put(pos, state.getLightEmission());
        });
        return lights;
    }

    /**
     * Runs level.tick the given number of times; zero or a negative count runs none.
     */
    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    public static void main(String[] args) {
        // The folder is relative to the working directory, so configs are read from run/config.
        load(Path.of("run"));
        Level level = new Level(false);
        FlashlightItem flashlight = ModRegistries.Items.FLASHLIGHT.get();
        // Starts at the full 10000 that the tests expect of a precharged stack.
        ItemStack stack = flashlight.createPrecharged();
        Player player = darkRoom(level, 1, stack);

        // The m_7203_ call with MAIN_HAND switches the held flashlight on, as PluginsTest checks.
        flashlight.m_7203_(level, player, InteractionHand.MAIN_HAND);
        tick(level, 3);
        report("Held, facing the wall at x = 6", level, flashlight.getEnergy(stack));

        // Once dropped, the flashlight keeps lighting where its item entity lies.
        flashlight.onDroppedByPlayer(stack, player);
        tick(level, 3);
        report("Dropped where the player stands", level, flashlight.getEnergy(stack));
    }

    /**
     * Prints the light blocks in the sorted order of lights, then the energy passed in and every
     * sound the level recorded so far.
     */
    private static void report(String title, Level level, int energy) {
        System.out.println(title + ", after 3 ticks:");
        lights(level).forEach((pos, light) -> System.out.println("  light block at " + pos + ", level " + light));
        System.out.println("  energy left: " + energy);
        System.out.println("  sounds played: " + level.sounds);
    }
}
