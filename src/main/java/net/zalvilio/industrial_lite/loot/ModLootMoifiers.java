/*
 * Creates a deferred register for global loot modifier serializers under the industrial_lite
 * namespace. register attaches it to the given event bus, and entries added to it are registered
 * only after that attachment.
 */
package net.zalvilio.industrial_lite.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Register for this mod's global loot modifier serializers. It holds no entries yet.
 */
public class ModLootMoifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "industrial_lite");

    public static void register(IEventBus eventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }
}
