/*
 * Carries an entity id and an active flag from server to client, encoded as an int followed by a
 * boolean. On arrival, the client looks the id up in its own world; if that entity is a dropped
 * item whose stack holds a flashlight item, it switches that stack's flashlight off.
 */
package com.gitlab.rentevan.powered_flashlight.forge.network.packets;

import com.gitlab.rentevan.powered_flashlight.items.AbstractFlashlightItem;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class S2CFlashlightState {
    public final int entityId;
    public final boolean active;

    public S2CFlashlightState(int entityId, boolean active) {
        this.entityId = entityId;
        this.active = active;
    }

    /**
     * Reads the fields in exactly the order toBytes writes them; changing one side alone would
     * misread the fields.
     */
    public static S2CFlashlightState fromBytes(FriendlyByteBuf buf) {
        return new S2CFlashlightState(
            buf.readInt(), // entityId
            buf.readBoolean() // active
        );
    }

    public static void toBytes(S2CFlashlightState msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeBoolean(msg.active);
    }

    public static void handle(S2CFlashlightState msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the lambda on the client's main thread, where world access belongs,
        // instead of the network thread.
        ctx.get().enqueueWork(() -> {
            // Disable flashlight of dropped item (in the client world)
            final Minecraft mc = Minecraft.m_91087_();
            final Entity found = mc.f_91073_.m_6815_(msg.entityId);
            
            // A null result or any entity that is not an ItemEntity fails this check and is
            // ignored.
            if(found instanceof ItemEntity entity) {
                final ItemStack stack = entity.m_32055_();
                final Item held = stack.m_41720_();

                if(held instanceof AbstractFlashlightItem item) {
                    item.setActive(stack, false);
                }
            }
        });

        // Marks the packet as handled right away, while the queued work runs later on the main
        // thread.
        ctx.get().setPacketHandled(true);
    }
}
