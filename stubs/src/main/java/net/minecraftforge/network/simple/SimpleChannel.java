// Stand-in for Forge's SimpleChannel: message types by id, carried in memory.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {

    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {

        void encode(Object message, FriendlyByteBuf buffer) {
            buffer.writeInt(id);
            encoder.accept(type.cast(message), buffer);
        }

        void receive(FriendlyByteBuf buffer) {
            NetworkEvent.Context context = new NetworkEvent.Context();
            consumer.accept(decoder.apply(buffer), () -> context);
        }
    }

    public final ResourceLocation name;
    public final Supplier<String> networkProtocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                         Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.networkProtocolVersion = networkProtocolVersion;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        Message<MSG> message = new Message<>(index, messageType, encoder, decoder, messageConsumer);
        byId.put(index, message);
        byType.put(messageType, message);
    }

    /**
     * Writes the message's id and the message into a buffer, reads the id back and hands the
     * message, as that id's decoder reads it, to that id's consumer. Returns the id read back.
     */
    public int send(Object message) {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        byType.get(message.getClass()).encode(message, buffer);
        int id = buffer.readInt();
        byId.get(id).receive(buffer);
        return id;
    }

    /** The handshake's check of the version a peer reports: both acceptance checks must pass. */
    public boolean acceptsPeerVersion(String peerVersion) {
        return clientAcceptedVersions.test(peerVersion) && serverAcceptedVersions.test(peerVersion);
    }
}
