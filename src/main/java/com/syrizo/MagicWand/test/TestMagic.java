/*
 * Test spell built on BaseMagic, registered as an ice spell used once, with seven particle circle
 * arrays replacing the inherited list. Its active method aims from a point beside and ahead of the
 * caster toward what the caster looks at, up to 27 blocks. Two private helpers draw a particle
 * line to a block and classify a chest's contents.
 */
package com.syrizo.MagicWand.test;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.helper.VectorHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class TestMagic extends BaseMagic {
    private static final Random random = new Random();

    public TestMagic() {
        super("test_magic", MagicType.ICE, MagicUseType.ONCE, 1, 5, 5, 1, 100000, 1);
        this.setIcon(new ResourceLocation("tlot_magic_wand", "textures/magicpic/test1.png"));
        // Clears the inherited array list before adding this spell's own arrays.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(100,30,4), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(70,0,3.2), 20).setPrintAtOnce(true));
        // Five rotating arrays differ only in their second argument, which steps by 36 across
        // them: 0, 36, 72, 108, 144. Each is drawn progressively, not all at once.
        addArray(new SingleArray(new DWCircleXZArray(180,0,2.3,2,2,-2.0f/3.0f), 30).setPrintAtOnce(false).setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(180,36,2.3,2,2,-2.0f/3.0f), 30).setPrintAtOnce(false).setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(180,72,2.3,2,2,-2.0f/3.0f), 30).setPrintAtOnce(false).setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(180,108,2.3,2,2,-2.0f/3.0f), 30).setPrintAtOnce(false).setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(180,144,2.3,2,2,-2.0f/3.0f), 30).setPrintAtOnce(false).setRotateSpeedY(1));
    }

    @Override
    public void active(int castTick, LivingEntity usedEntity, World world, double range, double warm) {
        Vector3d look = usedEntity.func_70676_i(1.0f);
        TargetHelper.getPlayerLookPos(world, usedEntity, 3, false);

        // Start point is the caster's right-side source at 2.5 plus the normalized look vector
        // scaled by 2, so it sits about two blocks ahead of that side point.
        Vector3d rightPos = ParticleHelper.getRightSrc(usedEntity, 2.5).func_178787_e(look.func_72432_b().func_216372_d(2, 2, 2));
        TargetHelper.getPlayerLookPos(world, usedEntity, 20, false);
        Vector3d tarPos = TargetHelper.getLookPosition(world, usedEntity, rightPos, look, 27, true);
        double dis = 27;
        // dis falls back to 27 when no target is found; otherwise it is the real distance from the
        // start point to the target.
        if (tarPos != null) dis = rightPos.func_72438_d(tarPos);

        // This block runs only when the world's field_72995_K flag is false.
        if (!world.field_72995_K) {
            Vector3d sp = ParticleHelper.getRightSrc(look, usedEntity.func_174824_e(1), 1);
            sp = sp.func_178788_d(usedEntity.func_174824_e(1)).func_216372_d(0.2, 0.2, 0.2);
            VectorHelper.rotation(sp, look, (float) Math.toRadians(+90));
            VectorHelper.rotation(sp, look, (float) Math.toRadians(-90));
        }
    }

    /**
     * Draws a particle line from src toward the center of block b.
     */
    private static void showBox(BlockPos b, Vector3d src, World world) {
        //粒子对象
        BasicParticleType particleType = ParticleTypes.field_197632_y;
        if (particleType == null) return;
        //创建目标位置向量
        Vector3d pos = new Vector3d((double) b.func_177958_n(), (double) b.func_177956_o(), (double) b.func_177952_p());
        // Offsets the block corner by half a block on each axis to reach the block center.
        pos = pos.func_72441_c(0.5, 0.5, 0.5);
        //计算距离和向量
        double dis = pos.func_72438_d(src);
        Vector3d vsp = pos.func_178788_d(src).func_72432_b();//单位向量
        vsp.func_216372_d(0.1, 0.1, 0.1);//缩放
        //生成粒子
        for (double now = 0; now < dis; now += 0.5) {
            Vector3d nowVec = src.func_178787_e(vsp.func_216372_d(now, now, now));
            world.func_195594_a(particleType, nowVec.field_72450_a, nowVec.field_72448_b, nowVec.field_72449_c, 0.0, 0.0, 0.0);
        }
    }

    /**
     * Returns 0 for an empty or absent chest, 1 when it holds items and none is enchanted, and 2
     * as soon as any slot holds an enchanted stack.
     */
    private static int testBox(BlockPos b, World world) {
        int flag = 0;//0:箱子为空 1:有东西 //2:有附魔
        int num = 0;//背包内的物品数量
        // The tile entity at b is cast to a chest, so any other tile entity type there throws
        // ClassCastException.
        ChestTileEntity ct = (ChestTileEntity) world.func_175625_s(b);
        if (ct != null) {
            // Only the first 27 slots are scanned.
            for (int j = 0; j < 27; j++) {
                ItemStack stack = ct.func_70301_a(j);
                if (!stack.func_190926_b()) {
                    if (stack.func_77948_v()) {
                        flag = 2;
                    }
                    num += ct.func_70301_a(j).func_190916_E();
                }
            }
        }
        // Flag 2 is never lowered, so a chest with 10 plain items and one enchanted item still
        // returns 2.
        if (flag == 0 && num > 0) flag = 1;
        return flag;
    }
}
