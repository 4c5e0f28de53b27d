// Stand-in for net.minecraft.sounds.SoundSource (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
