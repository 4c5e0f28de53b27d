// Stand-in for com.mojang.blaze3d.vertex.PoseStack (Minecraft 1.19.2): not the real code; written from this project's callers.
package com.mojang.blaze3d.vertex;

/** Nothing is rendered, so the pose stack holds nothing. */
public class PoseStack {
}
