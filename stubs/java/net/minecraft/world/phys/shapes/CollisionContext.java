// Stand-in for net.minecraft.world.phys.shapes.CollisionContext (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.phys.shapes;

/** Who asks for a shape; no block here looks at it. */
public interface CollisionContext {
    /** Host: a context with nobody behind it. */
    static CollisionContext empty() {
        return new CollisionContext() {
        };
    }
}
