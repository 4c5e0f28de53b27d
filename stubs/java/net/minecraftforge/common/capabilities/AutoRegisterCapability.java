// Stand-in for net.minecraftforge.common.capabilities.AutoRegisterCapability (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.common.capabilities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a capability interface to register (nothing reads it here: Capability needs no registration). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoRegisterCapability {
}
