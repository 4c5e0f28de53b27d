// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** The server's level. Each block change here is repeated on the client mirror, when there is one. */
public class ServerLevel extends Level {
    /** Host: the client's copy of this level (may be null). */
    public ClientLevel clientMirror;

    public ServerLevel(RecipeManager recipes) {
        super(false, recipes);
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
