// Stand-in for Minecraft's EntityModel: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    public int field_78090_t = 64; // texWidth
    public int field_78089_u = 32; // texHeight

    /** setupAnim */
    public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
}
