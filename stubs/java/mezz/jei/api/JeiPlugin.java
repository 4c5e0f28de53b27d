// Stand-in for mezz.jei.api.JeiPlugin (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the IModPlugin classes the host hands to the JEI runtime. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JeiPlugin {
}
