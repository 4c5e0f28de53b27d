// Stand-in for net.minecraft.world.entity.Entity (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
    /** level */
    public Level f_19853_;
    private double x, y, z;

    protected Entity(Level level) {
        this.f_19853_ = level;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }
}
