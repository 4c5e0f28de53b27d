// Stand-in for net.minecraftforge.common.capabilities.Capability (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.common.capabilities;

/** A capability key; one instance per kind, compared with ==. */
public class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
