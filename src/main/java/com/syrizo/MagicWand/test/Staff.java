/*
 * Test item that is held and charged like a bow. While in use it spawns particles or applies
 * func_96631_a every fifth tick. On release it counts charges in an int array stored on the stack
 * under "test". Progress is measured as 72000 minus the remaining count, against a threshold of 5.
 * Five circle particle arrays are built as fields.
 */
package com.syrizo.MagicWand.test;

import com.syrizo.MagicWand.Utils;
import com.syrizo.MagicWand.magic.magicarray.Formula;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class Staff extends Item {
    public Staff() {
        super(new Properties().func_200916_a(Utils.ITEM_TAB).func_200918_c(99));
    }

    /**
     * Prints and then increments the instance counter ttt, so the first call prints 0.
     */
    public void change(){
        System.out.println("change: "+ttt);
        ttt++;
    }

    @Override
    public void func_77622_d(ItemStack stack, World worldIn, PlayerEntity playerIn) {
        System.out.println("onCraftedBy");
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
    }

    /**
     * Returns 72000; the other methods subtract the remaining count from this value to get how far
     * use has progressed.
     */
    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BOW;
    }

    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        System.out.println("getDestroySpeed");
        return 1;
    }

    /**
     * Threshold shared by the tick and release handlers: progress up to 5 takes the func_96631_a
     * branch while ticking, and progress of at least 5 counts as a shot on release.
     */
    private final int maxUsingHurt = 5;
    private final double rrrr = 4;
    /**
     * Reset to false in the tick and release handlers; the particle branch runs only while it is
     * false.
     */
    private boolean useFlag = false;
    private int ttt = 0;

    /**
     * When func_77952_i equals func_77958_k the player's active use is stopped and a fail result
     * is returned; otherwise use of the hand begins with a consume result.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        System.out.println("use!!");
        if(stack.func_77952_i() == stack.func_77958_k()){
            playerIn.func_184602_cy();
            return ActionResult.func_226251_d_(playerIn.func_184586_b(handIn));
        }
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226248_a_(playerIn.func_184586_b(handIn));
    }

    @Override
    public void func_219972_a(World worldIn, LivingEntity livingEntityIn, ItemStack stack, int count) {
        // Work runs only on ticks whose remaining count is a multiple of 5, e.g. 71995, 71990, and
        // so on.
        if(count % 5 == 0){
            if(stack.func_77952_i() == stack.func_77958_k()){
                livingEntityIn.func_184602_cy();
                stack.func_196085_b(0);
                useFlag = false;
                return;
            }
            else if(func_77626_a(stack)-count <= maxUsingHurt){
                stack.func_96631_a(1,worldIn.field_73012_v,null);
            }
            else if(!useFlag){
                // Particles sit at the entity's x and z, with y raised by func_70047_e above
                // func_226278_cu_.
                double y2 = livingEntityIn.func_70047_e()+livingEntityIn.func_226278_cu_();
                double x2 = livingEntityIn.func_226277_ct_();
                double z2 = livingEntityIn.func_226281_cx_();
                // j runs from 0 to 5, so six particles with zero velocity are spawned at the same
                // point.
                for(int j = 0;j<=5;j++){
                    livingEntityIn.field_70170_p.func_195594_a(ParticleTypes.field_239819_as_,x2,y2,z2,0.0D,0.0D,0.0D);
                }
            }
            if(!worldIn.func_201670_d()){
                System.out.println("time:"+worldIn.func_82737_E());
            }
        }

        int t = func_77626_a(stack)-count;
    }

    /**
     * Circle of radius 2 in the XZ plane at 18 degrees per step of t, so t = 20 reaches 360
     * degrees; at t = 5 the point is (0, 0, 2).
     */
    private SingleArray arr1 = new SingleArray(new Formula(20, 0) {
        @Override
        protected double Xformula(int t) {
            return 2 * Math.cos(Math.toRadians(18 * t));
        }

        @Override
        protected double Yformula(int t) {
            return 0;
        }

        @Override
        protected double Zformula(int t) {
            return 2 * Math.sin(Math.toRadians(18 * t));
        }
    });
    /**
     * Radius 4 at 9 degrees per step, so t = 40 covers a full turn; passed with
     * ParticleTypes.field_197599_J and 5.
     */
    private SingleArray arr2 = new SingleArray(new Formula(40, 0) {
            @Override
            protected double Xformula(int t) {
                return 4*Math.cos(Math.toRadians(9*t));
            }

            @Override
            protected double Yformula(int t) {
                return 0;
            }

            @Override
            protected double Zformula(int t) {
                return 4*Math.sin(Math.toRadians(9*t));
            }
        }, ParticleTypes.field_197599_J,5);
    /**
     * Same 18-degree stepping as arr1, with radius 6; arr4 and arr5 repeat it with radii 8 and 10.
     */
    private SingleArray arr3 = new SingleArray(new Formula(20, 0) {
            @Override
            protected double Xformula(int t) {
                return 6*Math.cos(Math.toRadians(18*t));
            }

            @Override
            protected double Yformula(int t) {
                return 0;
            }

            @Override
            protected double Zformula(int t) {
                return 6*Math.sin(Math.toRadians(18*t));
            }
        });
    private SingleArray arr4 = new SingleArray(new Formula(20, 0) {
            @Override
            protected double Xformula(int t) {
                return 8*Math.cos(Math.toRadians(18*t));
            }

            @Override
            protected double Yformula(int t) {
                return 0;
            }

            @Override
            protected double Zformula(int t) {
                return 8*Math.sin(Math.toRadians(18*t));
            }
        });

    private SingleArray arr5 = new SingleArray(new Formula(20, 0) {
            @Override
            protected double Xformula(int t) {
                return 10*Math.cos(Math.toRadians(18*t));
            }

            @Override
            protected double Yformula(int t) {
                return 0;
            }

            @Override
            protected double Zformula(int t) {
                return 10*Math.sin(Math.toRadians(18*t));
            }
        });

    @Override
    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity livingEntity, int timeLeft) {
        useFlag = false;
        System.out.println("releaseUsing");
        // When func_77952_i equals func_77958_k the use is stopped and nothing is recorded.
        if(stack.func_77952_i() == stack.func_77958_k()){
            livingEntity.func_184602_cy();
            System.out.println("use tick   break    count:"+timeLeft);
            return;
        }

        // A release counts as a shot only once progress reaches maxUsingHurt, e.g. timeLeft 71994
        // gives 6.
        if(func_77626_a(stack)-timeLeft >= maxUsingHurt){
            System.out.println("use shoot");
            int[] arra = stack.func_196082_o().func_74759_k("test");
            // An empty array means nothing has been stored yet, so a ten-element zero array is
            // written under "test" and read back; later shots increment its first element.
            if(arra.length==0){
                stack.func_196082_o().func_74783_a("test",new int[10]);
                arra = stack.func_196082_o().func_74759_k("test");
            }
            else{
                arra[0]++;
            }
            System.out.println("lenth"+arra.length);
            System.out.println("arra[0]:"+arra[0]);
            System.out.println("cool:"+worldIn.func_82737_E());
        }
    }
}
