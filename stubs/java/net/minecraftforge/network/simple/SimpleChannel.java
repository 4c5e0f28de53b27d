// Stand-in for net.minecraftforge.network.simple.SimpleChannel (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A message channel, delivered in-process: each message is encoded into a FriendlyByteBuf, decoded
 * from it, and the decoded copy handled on the receiving side.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    /** Server to client: handled when a client level exists, else dropped (no client connected). */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored, so every message reaches the one in-process client; Forge sends
        // over the network to whoever the PacketDistributor target names.
        if (Minecraft.m_91087_().f_91073_ != null) {
            deliver(message, NetworkDirection.PLAY_TO_CLIENT);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction) {
        MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(message.getClass());
        if (builder == null || builder.direction != direction) {
            throw new IllegalArgumentException("message " + message.getClass().getName() + " is not registered for "
                    + direction + " on channel " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        builder.encoder.accept(message, buf);
        M received = builder.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context();
        // The handler runs at once on the sending thread. Forge's consumerMainThread instead
        // queues it on the receiving side's main thread and marks the packet handled.
        builder.consumer.accept(received, () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        /** Registers the message on the channel; the id must be unused. */
        public void add() {
            for (MessageBuilder<?> other : channel.messages.values()) {
                if (other.id == id) {
                    throw new IllegalStateException("message id " + id + " used twice on channel " + channel.name);
                }
            }
            channel.messages.put(type, this);
        }
    }
}
