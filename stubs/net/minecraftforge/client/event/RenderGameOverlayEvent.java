// Stand-in for Forge's RenderGameOverlayEvent: only what this mod calls; plain behaviour.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraftforge.eventbus.api.Event;

/** FORGE bus, client: posted while the HUD of a frame is drawn, per element type. */
public class RenderGameOverlayEvent extends Event {
    public enum ElementType { ALL, HOTBAR, TEXT }

    private final MatrixStack matrixStack;
    private final float partialTicks;
    private final ElementType type;

    public RenderGameOverlayEvent(MatrixStack matrixStack, float partialTicks, ElementType type) { this.matrixStack = matrixStack; this.partialTicks = partialTicks; this.type = type; }

    public MatrixStack getMatrixStack() { return matrixStack; }
    public ElementType getType() { return type; }

    /** Before the element is drawn. */
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(MatrixStack matrixStack, float partialTicks, ElementType type) { super(matrixStack, partialTicks, type); }
    }

    /** After the element is drawn. */
    public static class Post extends RenderGameOverlayEvent {
        public Post(MatrixStack matrixStack, float partialTicks, ElementType type) { super(matrixStack, partialTicks, type); }
    }
}
