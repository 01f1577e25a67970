// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: each message is encoded, decoded, then handled.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAccepts;
    private final Predicate<String> serverAccepts;
    private final Map<Integer, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    public ResourceLocation name() {
        return name;
    }

    public String version() {
        return version.get();
    }

    public Map<Integer, Message<?>> messages() {
        return messages;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (messages.putIfAbsent(index, new Message<>(type, encoder, decoder, handler)) != null) {
            throw new IllegalArgumentException("Duplicate message id " + index + " on " + name);
        }
    }

    /** From the client's player to the server. */
    public <M> void sendToServer(M message) {
        // Delivered and handled at once in this process, not sent over a connection as in Forge.
        deliver(message, Minecraft.m_91087_().f_91074_);
    }

    /** From the server to the target player's client. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored: the message is decoded and handled at once here with no sender,
        // while Forge sends it over the network to the target's client.
        deliver(message, null);
    }

    private void deliver(Object message, @Nullable ServerPlayer sender) {
        // Versions are checked on every send here; Forge checks them once, when a connection is
        // negotiated.
        if (!clientAccepts.test(version.get()) || !serverAccepts.test(version.get())) {
            throw new IllegalStateException("Channel " + name + " refuses version " + version.get());
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        encode(message, buffer);
        Message<?> received = messages.get(buffer.m_130242_());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handle(buffer, context);
        if (!context.handled()) throw new IllegalStateException("Message " + message + " was not handled");
    }

    private void encode(Object message, FriendlyByteBuf buffer) {
        for (Map.Entry<Integer, Message<?>> entry : messages.entrySet()) {
            if (entry.getValue().type() == message.getClass()) {
                buffer.m_130130_(entry.getKey());
                entry.getValue().encode(message, buffer);
                return;
            }
        }
        throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
    }

    public record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                             BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void encode(Object message, FriendlyByteBuf buffer) {
            encoder.accept(type.cast(message), buffer);
        }

        void handle(FriendlyByteBuf buffer, NetworkEvent.Context context) {
            handler.accept(decoder.apply(buffer), () -> context);
        }
    }
}
