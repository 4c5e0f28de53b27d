// Stand-in for net.minecraft.world.entity.npc.VillagerTrades (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

import org.jetbrains.annotations.Nullable;

public class VillagerTrades {
    public interface ItemListing {
        /** getOffer */
        @Nullable
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
