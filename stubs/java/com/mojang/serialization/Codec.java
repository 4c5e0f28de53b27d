// Stand-in for com.mojang.serialization.Codec (DataFixerUpper, Minecraft 1.19.2): not the real code; written from this project's callers.
package com.mojang.serialization;

/** Only a type here (the loot modifier serializer registry holds codecs). */
public interface Codec<A> {
}
