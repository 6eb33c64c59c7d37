// Stand-in for Minecraft's ItemCameraTransforms: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType { NONE, GROUND, FIXED, GUI }
}
