// Stand-in for net.minecraft.client.renderer.ShaderInstance (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.client.renderer;

/** Nothing is compiled or bound. */
public class ShaderInstance {
}
