/*
 * Sets up the mod. The constructor attaches the block, item and feature deferred registers to the
 * mod event bus. A network channel is created when the class loads. Callers add message types to
 * that channel through addNetworkMessage, and each type takes the next integer id.
 */
package net.calvirix.deepernetherbiomes;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.calvirix.deepernetherbiomes.init.DeeperNetherBiomesModBlocks;
import net.calvirix.deepernetherbiomes.init.DeeperNetherBiomesModFeatures;
import net.calvirix.deepernetherbiomes.init.DeeperNetherBiomesModItems;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("deeper_nether_biomes")
public class DeeperNetherBiomesMod {

    public static final Logger LOGGER = LogManager.getLogger(DeeperNetherBiomesMod.class);
    public static final String MODID = "deeper_nether_biomes";

    public DeeperNetherBiomesMod() {
        // The registers go on the mod-specific bus, which is where the loader fires its registry
        // events.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        DeeperNetherBiomesModBlocks.REGISTRY.register(bus);
        DeeperNetherBiomesModItems.REGISTRY.register(bus);
        DeeperNetherBiomesModFeatures.REGISTRY.register(bus);
    }

    private static final String PROTOCOL_VERSION = "1";
    /**
     * The channel is named deeper_nether_biomes:deeper_nether_biomes. The version supplier and
     * both acceptance checks use the same string, so the channel refuses a client or server whose
     * protocol string is anything other than "1".
     */
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, MODID),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version));
    /**
     * Each addNetworkMessage call uses the current value and then adds one: the first type gets 0
     * and the second gets 1. Both sides must therefore register their types in the same order for
     * the ids to match.
     */
    private static int messageID = 0;

    public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
                                             BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
        messageID++;
    }

}
