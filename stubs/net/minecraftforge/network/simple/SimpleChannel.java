// Stand-in for Forge 47's SimpleChannel: a message is encoded to bytes, decoded and handed to its handler on the other side, in this one process.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    /**
     * Ignores the index, which Forge sends as the discriminator.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    public <M> void sendToServer(M message) {
        deliver(message);
    }

    /**
     * The target is ignored: the message is handled at once in this process.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(message);
    }

    private <M> void deliver(M message) {
        @SuppressWarnings("unchecked")
        Message<M> found = (Message<M>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        found.encoder().accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context();
        found.handler().accept(found.decoder().apply(buf), () -> context);
    }
}
