// Stand-in for com.mojang.datafixers.types.Type (DataFixerUpper): not the real code; written from this project's callers.
package com.mojang.datafixers.types;

/** Only named as the (always null) data fixer type of BlockEntityType.Builder.m_58966_. */
public interface Type<A> {
}
