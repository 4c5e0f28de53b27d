// Stand-in for net.minecraftforge.network.NetworkDirection (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT
}
