/*
 * Declares the mod's deferred registers for sounds, items, blocks, block-entity types and entity
 * types, and attaches them to the mod event bus. On mod construction, onConstructMod first adds
 * block items to the item register and then attaches all five registers; the game calls each
 * supplier later, while filling the matching registry. onCreativeTabsRegister answers registry
 * events by registering one creative tab built from the item register. The block-entity type reads
 * the block handles, so it depends on the blocks being registered first.
 */
package com.gitlab.rentevan.powered_flashlight.forge;

import com.gitlab.rentevan.powered_flashlight.ModCommon;
import com.gitlab.rentevan.powered_flashlight.entities.LightEntity;
import com.gitlab.rentevan.powered_flashlight.forge.blocks.LightBlock;
import com.gitlab.rentevan.powered_flashlight.forge.blocks.entities.LightBlockEntity;
import com.gitlab.rentevan.powered_flashlight.forge.items.FlashlightItem;
import com.gitlab.rentevan.powered_flashlight.items.AbstractFlashlightItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "powered_flashlight", bus = Mod.EventBusSubscriber.Bus.MOD) 
public class ModRegistries {
    /**
     * Set only inside onCreativeTabsRegister, so it stays null until a registry event fires while
     * the item register has entries.
     */
    private static ResourceKey<CreativeModeTab> modCreativeTab;

    /**
     * Each sound's registry name matches the path of the ResourceLocation given to the factory, so
     * the handle and the event carry the same id.
     */
    public static class Sounds {
        public static final DeferredRegister<SoundEvent> REGISTRY = 
                    DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "powered_flashlight");

        public static final RegistryObject<SoundEvent> FLASHLIGHT_TOGGLE_ON = 
                    REGISTRY.register("item.flashlight.toggleon", () -> SoundEvent.m_262824_(
                        new ResourceLocation("powered_flashlight", "item.flashlight.toggleon")));

        public static final RegistryObject<SoundEvent> FLASHLIGHT_TOGGLE_OFF = 
                    REGISTRY.register("item.flashlight.toggleoff", () -> SoundEvent.m_262824_(
                        new ResourceLocation("powered_flashlight", "item.flashlight.toggleoff")));

        public static final RegistryObject<SoundEvent> FLASHLIGHT_TOGGLE_FAIL = 
                    REGISTRY.register("item.flashlight.togglefail", () -> SoundEvent.m_262824_(
                        new ResourceLocation("powered_flashlight", "item.flashlight.togglefail")));
    }

    /**
     * The flashlight is built only when its supplier runs during item registration; this register
     * also receives any block items added by registerBlockItems.
     */
    public static class Items {
        public static final DeferredRegister<Item> REGISTRY = 
                    DeferredRegister.create(ForgeRegistries.ITEMS, "powered_flashlight");

        public static final RegistryObject<FlashlightItem> FLASHLIGHT = 
                    REGISTRY.register("flashlight", () -> new FlashlightItem());
    }

    /**
     * One light block per level from 1 to 15, with each name's suffix equal to the level passed to
     * LightBlock; touching this class, as registerBlockItems does, runs these registrations.
     */
    public static class Blocks {
        public static final DeferredRegister<Block> REGISTRY = 
                    DeferredRegister.create(ForgeRegistries.BLOCKS, "powered_flashlight");

        public static final RegistryObject<Block> LIGHT_1 = REGISTRY.register("light_1", () -> new LightBlock(1));
        public static final RegistryObject<Block> LIGHT_2 = REGISTRY.register("light_2", () -> new LightBlock(2));
        public static final RegistryObject<Block> LIGHT_3 = REGISTRY.register("light_3", () -> new LightBlock(3));
        public static final RegistryObject<Block> LIGHT_4 = REGISTRY.register("light_4", () -> new LightBlock(4));
        public static final RegistryObject<Block> LIGHT_5 = REGISTRY.register("light_5", () -> new LightBlock(5));
        public static final RegistryObject<Block> LIGHT_6 = REGISTRY.register("light_6", () -> new LightBlock(6));
        public static final RegistryObject<Block> LIGHT_7 = REGISTRY.register("light_7", () -> new LightBlock(7));
        public static final RegistryObject<Block> LIGHT_8 = REGISTRY.register("light_8", () -> new LightBlock(8));
        public static final RegistryObject<Block> LIGHT_9 = REGISTRY.register("light_9", () -> new LightBlock(9));
        public static final RegistryObject<Block> LIGHT_10 = REGISTRY.register("light_10", () -> new LightBlock(10));
        public static final RegistryObject<Block> LIGHT_11 = REGISTRY.register("light_11", () -> new LightBlock(11));
        public static final RegistryObject<Block> LIGHT_12 = REGISTRY.register("light_12", () -> new LightBlock(12));
        public static final RegistryObject<Block> LIGHT_13 = REGISTRY.register("light_13", () -> new LightBlock(13));
        public static final RegistryObject<Block> LIGHT_14 = REGISTRY.register("light_14", () -> new LightBlock(14));
        public static final RegistryObject<Block> LIGHT_15 = REGISTRY.register("light_15", () -> new LightBlock(15));

        /**
         * Block-entity types, kept apart from the top-level Entities class for entity types, so
         * each can use the name light in its own registry.
         */
        public static class Entities {
            public static final DeferredRegister<BlockEntityType<?>> REGISTRY = 
                        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "powered_flashlight");

            /**
             * A single block-entity type covers all fifteen light blocks; its supplier calls get()
             * on every block handle, which only succeeds once the block registry is filled.
             */
            public static final RegistryObject<BlockEntityType<LightBlockEntity>> LIGHT = 
                        REGISTRY.register("light", () -> BlockEntityType.Builder.m_155273_(LightBlockEntity::new, 
                            Blocks.LIGHT_1.get(), Blocks.LIGHT_2.get(), Blocks.LIGHT_3.get(), 
                            Blocks.LIGHT_4.get(), Blocks.LIGHT_5.get(), Blocks.LIGHT_6.get(), 
                            Blocks.LIGHT_7.get(), Blocks.LIGHT_8.get(), Blocks.LIGHT_9.get(), 
                            Blocks.LIGHT_10.get(), Blocks.LIGHT_11.get(), Blocks.LIGHT_12.get(), 
                            Blocks.LIGHT_13.get(), Blocks.LIGHT_14.get(), Blocks.LIGHT_15.get()).m_58966_(null));
        }
    }

    public static class Entities {
        public static final DeferredRegister<EntityType<?>> REGISTRY = 
                    DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "powered_flashlight");

        public static final RegistryObject<EntityType<LightEntity>> LIGHT =
                    REGISTRY.register("light", () -> EntityType.Builder.m_20704_(LightEntity::new, MobCategory.MISC)
                        .m_20699_(0.25f, 0.25f).m_20712_("light"));
    }

    /**
     * Receives FMLConstructModEvent through the mod-bus subscriber annotation on the class.
     */
    @SubscribeEvent
    public static void onConstructMod(FMLConstructModEvent event) {
        // Runs before Items.REGISTRY is attached, so any generated block items are already among
        // its entries when items are registered.
        registerBlockItems();
        // A register left off this list never has its suppliers called.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        Sounds.REGISTRY.register(bus);
        Items.REGISTRY.register(bus);
        Blocks.REGISTRY.register(bus);
        Blocks.Entities.REGISTRY.register(bus);
        Entities.REGISTRY.register(bus);
    }

    /**
     * RegisterEvent fires once per registry, but event.register only runs its callback for the
     * creative-tab registry, so the tab is registered once; the key is rebuilt with the same value
     * on each call.
     */
    @SubscribeEvent
    public static void onCreativeTabsRegister(RegisterEvent event) {
        // FLASHLIGHT is always in Items.REGISTRY, so this passes; with no items, no tab would be
        // registered.
        if(!Items.REGISTRY.getEntries().isEmpty()) {
            modCreativeTab = ResourceKey.m_135785_(
                Registries.f_279569_, new ResourceLocation("powered_flashlight", "creative_tab"));

            // The builder gets a component from the key itemGroup.powered_flashlight, a supplier
            // of a precharged flashlight, and a callback that walks the item register to fill the
            // tab's output.
            event.register(Registries.f_279569_, (registerHelper) ->
                registerHelper.register(modCreativeTab, CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.powered_flashlight"))
                    .m_257737_(() -> Items.FLASHLIGHT.get().createPrecharged())
                    .m_257501_((params, output) -> Items.REGISTRY.getEntries().stream()
                        .forEach(iro -> {
                            output.m_246326_(iro.get());
                            // A flashlight gets a second, precharged entry only while drain
                            // exceeds 0: with the default drain of 1 the tab shows both, with 0
                            // only the plain one; the config is read when the callback runs.
                            if(ModCommon.commonConfig.energyDrainPerTick() > 0 
                                    && iro.get() instanceof AbstractFlashlightItem flashlightItem) {
                                output.m_246342_(flashlightItem.createPrecharged());
                            }
                        }))
                    .m_257652_()));
        }
    }

    /**
     * Adds a BlockItem, named after the block's path, for every block except the fifteen light
     * blocks. Since Blocks holds only light blocks, nothing passes the filter; a new light block
     * must be added here to stay without an item.
     */
    private static void registerBlockItems() {
        Blocks.REGISTRY.getEntries().stream()
        .filter(bro -> bro != Blocks.LIGHT_1 
                    && bro != Blocks.LIGHT_2 
                    && bro != Blocks.LIGHT_3
                    && bro != Blocks.LIGHT_4
                    && bro != Blocks.LIGHT_5
                    && bro != Blocks.LIGHT_6
                    && bro != Blocks.LIGHT_7
                    && bro != Blocks.LIGHT_8
                    && bro != Blocks.LIGHT_9
                    && bro != Blocks.LIGHT_10
                    && bro != Blocks.LIGHT_11
                    && bro != Blocks.LIGHT_12
                    && bro != Blocks.LIGHT_13
                    && bro != Blocks.LIGHT_14
                    && bro != Blocks.LIGHT_15)
            .forEach(bro -> Items.REGISTRY.register(bro.getId().m_135815_(), () 
                                    -> new BlockItem(bro.get(), new Item.Properties())));
    }
}
