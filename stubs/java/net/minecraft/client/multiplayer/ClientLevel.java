// Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

/** The client's level (client side); the server repeats its block changes here. */
public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipes) {
        super(true, recipes);
    }
}
