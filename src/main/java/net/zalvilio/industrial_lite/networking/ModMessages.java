package net.zalvilio.industrial_lite.networking;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.zalvilio.industrial_lite.Industrial_Lite;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.FluidSyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.ItemStackSyncS2CPacket;

/**
 * The mod's network channel. Every message is server-to-client and is sent to all players.
 */
public class ModMessages {
    /**
     * Stays null until register runs, so sendToClients may be called only after register.
     */
    private static SimpleChannel INSTANCE;

    private static int packetId = 0;
    /**
     * Returns the current value and then increments it, so the messages get ids 0, 1 and 2 in the
     * order they are registered below. The client and the server must register them in the same
     * order to agree on ids.
     */
    private static int id() {
        return packetId++;
    }

    /**
     * Builds the channel and registers the three sync messages. Runs once, in common setup.
     */
    public static void register() {
        // Protocol version "1.0" is declared, but both accepted-version predicates return true, so
        // any version on the other side is accepted.
        SimpleChannel net = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation(Industrial_Lite.MOD_ID, "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        INSTANCE = net;

        // Each message pairs a buffer constructor as decoder with toBytes as encoder. handle is
        // run on the main thread through consumerMainThread.
        net.messageBuilder(EnergySyncS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(EnergySyncS2CPacket::new)
                .encoder(EnergySyncS2CPacket::toBytes)
                .consumerMainThread(EnergySyncS2CPacket::handle)
                .add();

        net.messageBuilder(ItemStackSyncS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ItemStackSyncS2CPacket::new)
                .encoder(ItemStackSyncS2CPacket::toBytes)
                .consumerMainThread(ItemStackSyncS2CPacket::handle)
                .add();

        net.messageBuilder(FluidSyncS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(FluidSyncS2CPacket::new)
                .encoder(FluidSyncS2CPacket::toBytes)
                .consumerMainThread(FluidSyncS2CPacket::handle)
                .add();
    }

    /**
     * Callers give no level or position, so the message goes to every client.
     */
    public static <MSG> void sendToClients(MSG message) {
        // PacketDistributor.ALL.noArg() targets every connected player, wherever the sending block
        // is.
        INSTANCE.send(PacketDistributor.ALL.noArg(), message);
    }
}
