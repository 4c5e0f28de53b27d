// Stand-in for net.minecraftforge.network.NetworkHooks (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int lastContainerId;

    /**
     * Opens the provider's menu for the player: the server menu from the provider; then, in-process,
     * the client menu from the menu type's factory with the block position in the buffer, and the
     * screen bound to that type (none when no client player exists).
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int id = ++lastContainerId;
        AbstractContainerMenu serverMenu = provider.m_7208_(id, player.m_150109_(), player);
        if (serverMenu == null) {
            return;
        }
        player.f_36096_ = serverMenu;

        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130064_(pos);
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }
        MenuType<?> type = serverMenu.m_6772_();
        AbstractContainerMenu clientMenu = (AbstractContainerMenu) type.create(id, mc.f_91074_.m_150109_(), buf);
        mc.f_91074_.f_36096_ = clientMenu;
        mc.setScreen(MenuScreens.create(type, clientMenu, mc.f_91074_.m_150109_(), provider.m_5446_()));
    }
}
