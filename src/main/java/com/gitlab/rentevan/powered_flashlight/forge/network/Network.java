/*
 * Creates the mod's single network channel and registers its one packet type during common setup,
 * then offers thin helpers for sending. A peer is accepted only when its protocol string equals
 * PROTOCOL_VERSION, checked the same way on both client and server.
 */
package com.gitlab.rentevan.powered_flashlight.forge.network;

import com.gitlab.rentevan.powered_flashlight.forge.network.packets.S2CFlashlightState;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Subscribing on the MOD bus is what lets FMLCommonSetupEvent reach registerPackets.
 */
@Mod.EventBusSubscriber(modid = "powered_flashlight", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Network {
    static final String PROTOCOL_VERSION = "1";
    static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("powered_flashlight", "network"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    private Network() {}

    @SubscribeEvent
	static void registerPackets(final FMLCommonSetupEvent event) {
        // Ids are handed out in registration order starting at 0 and must line up on both sides,
        // so new packets belong after existing ones.
        int id = 0;

        INSTANCE.registerMessage(
            id++,
            S2CFlashlightState.class,
            S2CFlashlightState::toBytes,
            S2CFlashlightState::fromBytes,
            S2CFlashlightState::handle
        );
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToClient(MSG message, PacketDistributor.PacketTarget packetTarget) {
        INSTANCE.send(packetTarget, message);
    }

    public static <MSG> void sendToClients(MSG message) {
        // The ALL target sends the message to every connected player.
        sendToClient(message, PacketDistributor.ALL.noArg());
    }
}
