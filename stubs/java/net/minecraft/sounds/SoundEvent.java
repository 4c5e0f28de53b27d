// Stand-in for net.minecraft.sounds.SoundEvent (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
