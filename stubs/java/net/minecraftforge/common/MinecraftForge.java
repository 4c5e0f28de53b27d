// Stand-in for net.minecraftforge.common.MinecraftForge (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus (as opposed to the mod bus of FMLJavaModLoadingContext). */
    public static final IEventBus EVENT_BUS = new EventBus();
}
