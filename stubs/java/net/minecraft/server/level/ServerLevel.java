// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** The server's level. Each block change here is repeated on the client mirror, when there is one. */
public class ServerLevel extends Level {
    /** Host: the client's copy of this level (may be null). */
    public ClientLevel clientMirror;
    /** Host: the players in this level. */
    public final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(RecipeManager recipes) {
        super(false, recipes);
    }

    /**
     * Host: one tick; then each player's open menu sends its data slots to the client player's open
     * menu of the same container id, as the game does after each tick (broadcastChanges).
     */
    @Override
    public void tick() {
        super.tick();
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        for (ServerPlayer player : players) {
            AbstractContainerMenu menu = player.f_36096_;
            if (menu != null && client != null && client.f_36096_ != null && client.f_36096_.f_38840_ == menu.f_38840_) {
                menu.sendDataTo(client.f_36096_);
            }
        }
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        boolean changed = super.m_7731_(pos, state, flags);
        if (changed && clientMirror != null) {
            clientMirror.m_7731_(pos, state, flags);
        }
        return changed;
    }
}
