// Stand-in for net.minecraftforge.fluids.FluidType (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.fluids;

/** The kind of a fluid; each Fluid has one (compared with ==). */
public class FluidType {
    private final String name;

    public FluidType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "FluidType[" + name + "]";
    }
}
