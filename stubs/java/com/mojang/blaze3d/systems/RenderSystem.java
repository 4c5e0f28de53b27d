// Stand-in for com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.19.2): not the real code; written from this project's callers.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** No rendering: state calls do nothing, but a shader texture must exist on the classpath. */
public class RenderSystem {
    /** setShader */
    public static void m_157427_(Supplier<ShaderInstance> shader) {
    }

    /** setShaderColor */
    public static void m_157429_(float red, float green, float blue, float alpha) {
    }

    /** setShaderTexture: fails when assets/<ns>/<path> is not on the classpath. */
    public static void m_157456_(int unit, ResourceLocation texture) {
        checkTexture(texture);
    }

    /** enableDepthTest */
    public static void m_69482_() {
    }

    /** Host: throws IllegalStateException when the texture file is missing from the classpath. */
    public static void checkTexture(ResourceLocation texture) {
        String file = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
        if (RenderSystem.class.getClassLoader().getResource(file) == null) {
            throw new IllegalStateException("Missing texture " + texture + " (" + file + " is not on the classpath)");
        }
    }
}
