// Stand-in for net.minecraftforge.network.PacketDistributor (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.network;

/** Whom a server message goes to; in-process there is at most one client. */
public class PacketDistributor {
    public static final PacketDistributor ALL = new PacketDistributor();

    public PacketTarget noArg() {
        return new PacketTarget();
    }

    /** A server-to-client target. */
    public static class PacketTarget {
    }
}
