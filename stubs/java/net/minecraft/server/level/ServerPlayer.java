// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
        level.players.add(this);
    }
}
