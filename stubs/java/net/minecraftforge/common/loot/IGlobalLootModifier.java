// Stand-in for net.minecraftforge.common.loot.IGlobalLootModifier (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.common.loot;

/** Only a type here: nothing in this project defines or applies a loot modifier. */
public interface IGlobalLootModifier {
}
