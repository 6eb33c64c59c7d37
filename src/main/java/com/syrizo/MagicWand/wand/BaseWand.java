/*
 * Turns an item into a magic wand whose per-stack state lives in NBT. That state is an array of 20
 * magic registry ids, a parallel array of last-use times, an active slot index, and a flag marking
 * whether a continuous cast has paid its entry cost. Mana is the stack's durability, and spending
 * it adds damage. A right-click passes selection, mana and cooldown checks and starts a long use;
 * each use tick charges first, then waits for release (ONCE) or drains mana every 5 ticks
 * (CONTINUOUS). Static helpers select, add, remove and reorder slots.
 */
package com.syrizo.MagicWand.wand;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.MagicRegistry;
import com.syrizo.MagicWand.enchantment.WandEnchantment;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.type.MagicUseType;
import com.syrizo.MagicWand.network.Network;
import com.syrizo.MagicWand.network.pack.ReleaseUsingPack;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Subclasses fix the item properties and slot count, and may override the coefficient methods to
 * change scaling.
 */
public abstract class BaseWand extends Item {
    /**
     * NBT keys shared by every static reader and writer below; the id array and the last-use array
     * are indexed by the same slot number.
     */
    protected static final String MAGIC_ID_LIST = "magicIdList";
    protected static final String LAST_USE_TIME_LIST = "lastUseTimeList";
    protected static final String ACTIVE_MAGIC_INDEX = "activeMagicIndex";
    protected static final String IS_CONSUME_MANA = "isConsumeMana";

    /**
     * Number of slots this wand exposes. initNBT and the setters keep the stored arrays at 20
     * entries, and add, remove and move only scan the first maxMagicListNum of them.
     */
    protected int maxMagicListNum = 3;
    public BaseWand(Properties P,int maxMagicListNum) {
        super(P);
        this.maxMagicListNum = maxMagicListNum;
    }

    /**
     * The elapsed-use tick in the tick and release handlers is this 72000 minus the remaining
     * count, so a use can outlast any charge or continuous time.
     */
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BOW;
    }

    /**
     * Right-click entry. Use is refused when mana is empty, when no slot is selected or the slot
     * resolves to no magic, when remaining mana (max minus current damage) is below the scaled
     * cost, or while cooling down. Only a use that passes every check starts and returns success.
     */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Cleared on every right-click so the next continuous phase charges its entry cost again.
        setIsConsumeMana(stack,false);
        if(stack.func_77952_i()==stack.func_77958_k()){
            return ActionResult.func_226251_d_(player.func_184586_b(hand));
        }
        // An unset index (-1), an empty slot and an unregistered id all stop here, before
        // initMagic is reached.
        if(getActiveMagicIndex(stack)<0||getActiveMagic(stack)==null) {
            return ActionResult.func_226251_d_(player.func_184586_b(hand));
        }
        // 若法力值或cd未达到，取消使用
        if(stack.func_77958_k()-stack.func_77952_i()<getActiveMagic(stack).getMana()*magicManaCoe(stack)){
            // initMagic still runs when mana or cooldown blocks the cast, unlike the two earlier
            // refusals.
            getActiveMagic(stack).initMagic(player,world);
            return ActionResult.func_226251_d_(player.func_184586_b(hand));
        }
        // Example: last use 100, cool time 40, coefficient 1 gives 140, so times up to 140 are
        // refused and 141 passes. Fresh slots start at -1000000, so their first cast passes unless
        // the cool time nears a million.
        if(getLastUseTime(stack) + getActiveMagic(stack).getCoolTime() * magicCoolTimeCoe(stack)>= world.func_82737_E()) {
            getActiveMagic(stack).initMagic(player,world);
            return ActionResult.func_226251_d_(player.func_184586_b(hand));
        }
        getActiveMagic(stack).initMagic(player,world);
        player.func_184598_c(hand);
        return ActionResult.func_226248_a_(player.func_184586_b(hand));
    }

    /**
     * Called each use tick; a remaining count of 71990 gives tick 10. Charging lasts while tick is
     * at most the scaled use time. After that, a ONCE magic keeps receiving UseDurationActive
     * until release, and a CONTINUOUS one runs until its scaled max time, its drain threshold or
     * the stack's mana ends it.
     */
    public void func_219972_a(World world, LivingEntity entity, ItemStack stack, int count) {
        int tick = this.func_77626_a(stack) - count;//使用物品的时间，连续法术根据此判定
        //若法术为空，直接结束
        if(getActiveMagic(stack)==null) return;
        //若mana耗尽，直接结束
        if(stack.func_77952_i()==stack.func_77958_k()){
            // Ending the use here is the same call the continuous phase uses to stop itself.
            entity.func_184602_cy();
            return;
        }
        // Client side only; the release handler's server check uses the negation of this call.
        if (world.func_201670_d())
            getActiveMagic(stack).printArrayOnUseTick(tick,entity,world);
        // 普通法术与连续法术都以此处判断是否施放
        if(this.func_77626_a(stack) - count <= getActiveMagic(stack).getUseTime()*magicUseTimeCoe(stack)){
            // 暂时为施法动画
            getActiveMagic(stack).UseDurationActive(tick,entity,world,magicPowerCoe(stack),magicDurationCoe(stack),(int)(getActiveMagic(stack).getUseTime()*magicUseTimeCoe(stack)));
            // Charging phase: use time 20 with fast casting level 2 gives a limit of 20*0.8 = 16,
            // so ticks 0 to 16 only animate and nothing is cast or spent.
            return;
        }
        if (getActiveMagic(stack).getUseType()==MagicUseType.ONCE) {
            getActiveMagic(stack).UseDurationActive(tick,entity,world,magicPowerCoe(stack),magicDurationCoe(stack),(int)(getActiveMagic(stack).getUseTime()*magicUseTimeCoe(stack)));
            return;
        }
        else if (getActiveMagic(stack).getUseType()==MagicUseType.CONTINUOUS) {
            // Ends the cast once elapsed ticks pass the max continuous time times
            // magicCONDurationCoe, which is fixed at 1 here.
            if(this.func_77626_a(stack) - count>getActiveMagic(stack).getMaxContinuousTime()*magicCONDurationCoe(stack)){
                entity.func_184602_cy();
                return;
            }

            // 首次进入持续阶段时消耗一次法力并记录使用时间
            if (!getIsConsumeMana(stack)) {
                // The first continuous tick of each use pays the full scaled mana cost, stamps the
                // cooldown and calls beforeActive. The flag set below stops this repeating until
                // the next right-click clears it.
                hurtStack((int) (getActiveMagic(stack).getMana() * magicManaCoe(stack)), stack);
                setLastUseTime(stack,world.func_82737_E());
                setIsConsumeMana(stack,true);
                getActiveMagic(stack).beforeActive(tick,entity,world,magicPowerCoe(stack),magicDurationCoe(stack));
            }

            // Stops once remaining mana is no more than one 5-tick drain; for example, continuous
            // mana 20 with coefficient 1 gives a threshold of 5.
            if(stack.func_77958_k()-stack.func_77952_i()<=(int)(getActiveMagic(stack).getContinuousMana()/4 * magicCONManaCoe(stack))){
                // 结束法术
                entity.func_184602_cy();
                return;
            }
            // appActive runs every tick, but mana is taken only when count is divisible by 5.
            // Continuous mana 20 therefore costs 5 every 5 ticks, or 20 per 20 ticks.
            getActiveMagic(stack).appActive(tick,entity,world,magicPowerCoe(stack),magicDurationCoe(stack));
            // 每5tick消耗法力
            if(count%5==0)
                hurtStack((int) (getActiveMagic(stack).getContinuousMana()/4 * magicCONManaCoe(stack)),stack);
        }
    }

    // 法力以耐久表示，消耗法力即增加损耗值
    protected static void hurtStack(int damage, ItemStack stack){
        stack.func_196085_b(stack.func_77952_i()+damage);
    }
    /**
     * Release handler. A ONCE magic released at or after the scaled use time pays its mana, stamps
     * the cooldown, and runs appActive then afterActive; released earlier, nothing is cast or
     * spent. A CONTINUOUS magic released after charging only gets afterActive, since its costs
     * were taken per tick.
     */
    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int count) {
        int tick = this.func_77626_a(stack) - count;
        //若法术为空，直接结束
        if(getActiveMagic(stack)==null) return;

        if (getActiveMagic(stack).getUseType()==MagicUseType.ONCE&&tick>=getActiveMagic(stack).getUseTime()*magicUseTimeCoe(stack)) {
            hurtStack((int) (getActiveMagic(stack).getMana() * magicManaCoe(stack)), stack);
            setLastUseTime(stack,world.func_82737_E());
            //执行法术
            getActiveMagic(stack).appActive(tick,entity,world,magicPowerCoe(stack),magicDurationCoe(stack));
            getActiveMagic(stack).afterActive(tick,entity,world,magicPowerCoe(stack),magicDurationCoe(stack));
        }
        else if (getActiveMagic(stack).getUseType()==MagicUseType.CONTINUOUS && tick>=getActiveMagic(stack).getUseTime()*magicUseTimeCoe(stack)) {
            //补充afterActive
            getActiveMagic(stack).afterActive(tick,entity,world,magicPowerCoe(stack),magicDurationCoe(stack));
        }
        //服务端通知其他玩家该实体停止使用
        if(!world.func_201670_d()&&entity instanceof PlayerEntity) {
            // Every player in this server world except the releasing entity itself gets a
            // ReleaseUsingPack holding the entity's func_110124_au value and the remaining count.
            List<ServerPlayerEntity> list = ((ServerWorld)world).func_217369_A();
            for (ServerPlayerEntity player : list) {
                if (!player.func_70028_i(entity)) {
                    Network.INSTANCE.send(
                            PacketDistributor.PLAYER.with(()->player),
                            new ReleaseUsingPack(entity.func_110124_au(), count));
                }
            }
        }
    }

    /**
     * Adds, in order: power percentage, cast-time change, one line per resolvable slot id coloured
     * by magic level, a blank line, the slot count and current/max mana.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack pStack, @Nullable World pLevel, List<ITextComponent> pTooltip, ITooltipFlag pFlag){
        if(pStack.func_77973_b() instanceof BaseWand){
            int[] magicList = getMagicIdList(pStack);
            int flag = 0;
            // Math.round yields a whole number but it is stored in a float, so power level 1
            // (coefficient 1.1) prints as "110.0%".
            float powerC = (float) magicPowerCoe(pStack);
            float p = Math.round(powerC*100);
            String powerStr = I18n.func_135052_a("magic_power_coe") + ": " + p +"%";
            pTooltip.add(new StringTextComponent(powerStr).func_240699_a_(TextFormatting.BLUE));

            // Shown as a cast-time reduction: fast casting level 2 gives 1 - 0.8 = 0.2 and prints
            // "-20.0%"; a coefficient above 1 prints with a plus sign.
            float castC = 1-(float) magicUseTimeCoe(pStack);
            float c = Math.round(castC*100);
            String castStr;
            if(c>=0){
                castStr = I18n.func_135052_a("magic_use_time_coe") + ": -" + c +"%";
            }
            else{
                castStr = I18n.func_135052_a("magic_use_time_coe") + ": +" + Math.abs(c) +"%";
            }
            pTooltip.add(new StringTextComponent(castStr).func_240699_a_(TextFormatting.BLUE));

            // Ids that resolve to no magic get no line.
            for (int i : magicList) {
                BaseMagic magic = ((ForgeRegistry<BaseMagic>)MagicRegistry.MAGIC).getValue(i);
                if(magic!=null) {
                    TextFormatting color = AttributeHelper.getMagicColorTF(magic.getMagicLevel());
                    pTooltip.add(new StringTextComponent(" [" + magic.getI18NName() + "]").func_240699_a_(color));
                }
            }
            BaseWand wand = (BaseWand)pStack.func_77973_b();
            int maxMana = wand.getMaxDamage(pStack);
            // Mana left is max damage minus current damage.
            int mana = maxMana - wand.getDamage(pStack);
            String ma = mana+"/"+maxMana;
            String size= I18n.func_135052_a("max_magic_size") +":" + wand.getMagicSize(pStack);
            pTooltip.add(new StringTextComponent("").func_240699_a_(TextFormatting.GREEN));
            pTooltip.add(new StringTextComponent(size).func_240699_a_(TextFormatting.GREEN));
            pTooltip.add(new StringTextComponent(ma).func_240699_a_(TextFormatting.BLUE));
        }

        super.func_77624_a(pStack, pLevel, pTooltip, pFlag);
    }

    /**
     * 法术威力系数，威力附魔将影响此系数
     * @param stack 法杖
     * @return 法术威力系数
     */
    public double magicPowerCoe(ItemStack stack){
        // Level 3 gives 1.3.
        return 1.0 + EnchantmentHelper.func_77506_a(EnchantmentRegistry.magicIncreaseEN.get(),stack)/10.0;
    }
    /**
     * 法术持续时间系数，延效附魔将影响此系数
     * @param stack 法杖
     * @return 法术持续时间系数
     */
    public double magicDurationCoe(ItemStack stack){
        // Computed in float and widened; level 2 gives 1.2.
        int lv = EnchantmentHelper.func_77506_a(EnchantmentRegistry.effectPersistenceEN.get(),stack);
        return 1f+lv/10f;
    }
    /**
     * 连续模式持续时间系数，待定
     * @param stack 法杖
     * @return 法术持续时间系数
     */
    public double magicCONDurationCoe(ItemStack stack){
        return 1.0;
    }
    /**
     * 法术使用时间系数，快速吟唱附魔将影响此系数
     * @param stack 法杖
     * @return 法术使用时间系数
     */
    public double magicUseTimeCoe(ItemStack stack){
        // Level 2 gives 0.8, so charging takes 80% of the base use time; the value reaches 0 at
        // level 10.
        int lv = EnchantmentHelper.func_77506_a(EnchantmentRegistry.fastCastingEN.get(),stack);
        return 1-0.1*lv;
    }
    /**
     * 法术法力消耗系数，高效魔法附魔将影响此系数
     * @param stack 法杖
     * @return 法术法力消耗系数
     */
    public double magicManaCoe(ItemStack stack){
        // Level 4 gives 0.8 of the base mana cost, used by the right-click check, isEnoughMana and
        // the payments.
        int lv = EnchantmentHelper.func_77506_a(EnchantmentRegistry.efficientCastingEN.get(),stack);
        return 1-lv * 0.05;
    }

    /**
     * 连续法术法力消耗系数，高效连续附魔将影响此系数
     * @param stack 法杖
     * @return 法术法力消耗系数
     */
    public double magicCONManaCoe(ItemStack stack){
        // Scales the per-5-tick continuous drain and its stop threshold; level 4 gives 0.8.
        int lv = EnchantmentHelper.func_77506_a(EnchantmentRegistry.efficientContinuousEN.get(),stack);
        return 1-lv * 0.05;
    }
    /**
     * 法术冷却时间系数，快速冷却附魔将影响此系数
     * @param stack 法杖
     * @return 法术冷却时间系数
     */
    public double magicCoolTimeCoe(ItemStack stack){
        // Level 2 gives 0.9, shortening every cooldown comparison that multiplies by it.
        int lv = EnchantmentHelper.func_77506_a(EnchantmentRegistry.fastCoolEN.get(),stack);
        return 1-lv * 0.05;
    }

    /**
     * Returns 0 when the stack's item is not a BaseWand, otherwise this wand's slot count.
     */
    public int getMagicSize(ItemStack stack) {
        if(!(stack.func_77973_b() instanceof BaseWand)) return 0;
        return maxMagicListNum;
    }

    /**
     * Fraction of the active slot's cooldown still left, clamped to 0..1. Example: last use 100,
     * cool time 40, coefficient 1 at time 120 gives 20/40 = 0.5. A selected slot with a magic is
     * required, because getActiveMagic is dereferenced.
     */
    public double getCoolPER(ItemStack stack,World world) {
        // The int cast drops partial ticks that a fractional coefficient produces.
        int t = (int) (getLastUseTime(stack) + magicCoolTimeCoe(stack) * getActiveMagic(stack).getCoolTime() - world.func_82737_E());
        if(t<=0) return 0;
        double v = t / (magicCoolTimeCoe(stack) * getActiveMagic(stack).getCoolTime());
        if(v>1) v=1;
        return v;
    }

    /**
     * Same mana test as the right-click handler; it also dereferences the active magic, so one
     * must be selected.
     */
    public boolean isEnoughMana(ItemStack stack) {
        if(stack.func_77958_k()-stack.func_77952_i()<getActiveMagic(stack).getMana()*magicManaCoe(stack)){
            return false;
        }
        return true;
    }

    /**
     * Steps the active index by +1 or -1 with wrap-around until a slot resolves to a magic. With
     * no selection (-1) and a nonzero size, it selects slot 0 without checking it. If no slot
     * resolves, the size steps bring the index back to its start.
     */
    public static void changeActiveMagic(ItemStack stack,boolean isNext){
        int size = ((BaseWand) stack.func_77973_b()).getMagicSize(stack);
        int activeMagicIndex = getActiveMagicIndex(stack);
        if(activeMagicIndex==-1&&size==0) return;
        else if(activeMagicIndex!=-1||size==0){
            int step=1;
            if(!isNext) step=-1;
            for(int i=0;i<size;i++){
                activeMagicIndex+=step;
                // The double modulo keeps negative steps in 0..size-1: size 3, index 0, step -1
                // gives ((-1 % 3) + 3) % 3 = 2.
                activeMagicIndex=(activeMagicIndex%size+size)%size;
                setActiveMagicIndex(stack,activeMagicIndex);
                if(getActiveMagic(stack)!=null) return;
            }
        }
        else{
            activeMagicIndex=0;
            setActiveMagicIndex(stack,activeMagicIndex);
        }
    }

    //只允许法杖附魔
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment){
        // Only WandEnchantment instances are accepted at the table, and those still go through the
        // default check.
        if(enchantment instanceof WandEnchantment){
            return super.canApplyAtEnchantingTable(stack,enchantment);
        }
        else return false;
    }

    /////////////////////////////////////////NBT读取/////////////////////////////////////////
    protected static void initNBT(ItemStack stack){
        // A missing int array reads as empty, so defaults are written once per stack. Those
        // defaults are 20 empty slots (-1), last-use times of -1000000 so no cooldown is pending,
        // no selection, and the consume flag off.
        int[] magicIdList = stack.func_196082_o().func_74759_k(MAGIC_ID_LIST);
        if(magicIdList.length<=0){
            int[] l = {-1, -1, -1, -1, -1, -1, -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
            long[] lu = {-1000000, -1000000, -1000000, -1000000, -1000000, -1000000, -1000000,-1000000,-1000000,-1000000,-1000000,-1000000,-1000000,-1000000,-1000000,-1000000,-1000000,-1000000,-1000000,-1000000};
            stack.func_196082_o().func_74783_a(MAGIC_ID_LIST, l);
            stack.func_196082_o().func_197644_a(LAST_USE_TIME_LIST, lu);
            stack.func_196082_o().func_74768_a(ACTIVE_MAGIC_INDEX, -1);
            stack.func_196082_o().func_74757_a(IS_CONSUME_MANA, false);
        }
    }

    /**
     * initNBT runs first, so a fresh stack yields the 20-entry default.
     */
    public static int[] getMagicIdList(ItemStack stack){
        initNBT(stack);
        return stack.func_196082_o().func_74759_k(MAGIC_ID_LIST);
    }

    /**
     * Unlike the id list, this does not call initNBT; a missing array is replaced by 20 zeros,
     * meaning a last use at time 0.
     */
    public static long[] getLastUseTimeList(ItemStack stack){
        long[] magicCoolList = stack.func_196082_o().func_197645_o(LAST_USE_TIME_LIST);
        if(magicCoolList.length<=0){
            magicCoolList = new long[20];
            stack.func_196082_o().func_197644_a(LAST_USE_TIME_LIST, magicCoolList);
        }
        return magicCoolList;
    }

    /**
     * initNBT runs first, so a fresh stack reads -1 (no selection).
     */
    protected static int getActiveMagicIndex(ItemStack stack){
        initNBT(stack);
        return stack.func_196082_o().func_74762_e(ACTIVE_MAGIC_INDEX);
    }

    /**
     * Set when a continuous cast pays its entry cost and cleared on each right-click; a missing
     * key reads as false.
     */
    protected static boolean getIsConsumeMana(ItemStack stack){
        boolean f = stack.func_196082_o().func_74767_n(IS_CONSUME_MANA);
        return f;
    }

    protected static void setIsConsumeMana(ItemStack stack,boolean flag){
        stack.func_196082_o().func_74757_a(IS_CONSUME_MANA,flag);
    }

    ////////////////////////////////////NBT写入////////////////////////////////////

    public static void setMagicIdList(ItemStack stack,int[] list){
        // Ignored unless the array has exactly 20 entries, matching initNBT's layout.
        if(list.length!=20) return;
        initNBT(stack);
        stack.func_196082_o().func_74783_a(MAGIC_ID_LIST,list);
    }

    /**
     * Same 20-entry rule as the id list.
     */
    public static void setLastUseTimeList(ItemStack stack,long[] list){
        if(list.length!=20) return;
        stack.func_196082_o().func_197644_a(LAST_USE_TIME_LIST,list);
    }

    /**
     * No range check; -1 means no selection, and add, remove and move set the index directly.
     */
    protected static void setActiveMagicIndex(ItemStack stack,int index){
        stack.func_196082_o().func_74768_a(ACTIVE_MAGIC_INDEX,index);
    }

    ////////////////////////////////////组合逻辑////////////////////////////////////
    @Nullable
    public static BaseMagic getActiveMagic(ItemStack stack){
        // Null when nothing is selected, when the slot holds -1, or when the registry has no magic
        // for the id.
        int activeMagicIndex = getActiveMagicIndex(stack);
        if(activeMagicIndex<0)return null;
        int magicId = getMagicIdList(stack)[activeMagicIndex];
        if(magicId<0) return null;
        return ((ForgeRegistry<BaseMagic>)MagicRegistry.MAGIC).getValue(magicId);
    }

    /**
     * Returns 0 with no selection, otherwise the selected slot's stored time.
     */
    public static long getLastUseTime(ItemStack stack){
        int activeMagicIndex = getActiveMagicIndex(stack);
        if(activeMagicIndex<0)return 0;
        long time = getLastUseTimeList(stack)[activeMagicIndex];
        return time;
    }

    /**
     * Does nothing with no selection; otherwise changes one entry and writes the whole array back.
     */
    public static void setLastUseTime(ItemStack stack,long t){
        int activeMagicIndex = getActiveMagicIndex(stack);
        if(activeMagicIndex<0)return ;
        long[] list = getLastUseTimeList(stack);
        list[activeMagicIndex] =t;
        stack.func_196082_o().func_197644_a(LAST_USE_TIME_LIST,list);
    }

    /**
     * 按槽位序号取法术，槽位为空或物品不是法杖时返回null
     */
    @Nullable
    public static BaseMagic getMagicByIndex(ItemStack itemStack, int index) {
        if(itemStack.func_77973_b() instanceof BaseWand) {
            int magicId = getMagicIdList(itemStack)[index];
            BaseMagic magic = ((ForgeRegistry<BaseMagic>)MagicRegistry.MAGIC).getValue(magicId);
            if (magic != null) {
                return magic;
            }
        }
        return null;
    }

    /**
     * True when the slot's cooldown has ended or the slot has no resolvable magic; false when the
     * stack is not a wand. Example: last use 100, cool time 40, coefficient 1 gives a difference
     * of 0 at time 140, which is not below 0, so the slot is still cooling; at 141 it is true,
     * matching the right-click check.
     */
    public static boolean isMagicIndexCool(ItemStack itemStack,int index,World world){
        if(itemStack.func_77973_b() instanceof BaseWand) {
            int magicId = getMagicIdList(itemStack)[index];
            BaseMagic magic = ((ForgeRegistry<BaseMagic>)MagicRegistry.MAGIC).getValue(magicId);
            if (magic != null) {
                long lastUseTime = getLastUseTimeList(itemStack)[index];
                if (lastUseTime + ((BaseWand) itemStack.func_77973_b()).magicCoolTimeCoe(itemStack) * magic.getCoolTime() - world.func_82737_E() < 0) {
                    return true;
                }
            }
            else return true;
        }
        return false;
    }

    /**
     * Closes the gap left by the removed slot. len is one past the highest occupied slot among the
     * first maxMagicListNum; entries from index onward shift down one and the last used slot is
     * cleared. Slots [A, B, C] with index 0 become [B, C, -1]. The selection is reset to -1, so a
     * slot must be picked again.
     */
    public static void removeMagicByIndex(ItemStack itemStack, int index) {
        if(itemStack.func_77973_b() instanceof BaseWand) {
            int maxSize = ((BaseWand) itemStack.func_77973_b()).maxMagicListNum;
            int[] magicList = getMagicIdList(itemStack);
            long[] lastUseList = getLastUseTimeList(itemStack);

            int len = 0;
            for (int i = 0; i < maxSize; i++) {
                if (magicList[i] >= 0) len = i + 1;
            }
            for (int i = index; i < len; i++) {
                magicList[i] = magicList[i + 1];
                lastUseList[i] = lastUseList[i + 1];
            }
            magicList[len - 1] = -1;
            lastUseList[len - 1] = -1000000;
            setMagicIdList(itemStack, magicList);
            setLastUseTimeList(itemStack, lastUseList);
            setActiveMagicIndex(itemStack, -1);
        }
    }
    /**
     * Appends after the highest occupied slot rather than filling gaps; for example, [A, -1, -1]
     * puts the new id in slot 1. Returns false for a non-wand, an id below 0 or a full wand. A
     * successful add selects slot 0 and gives the new slot a far-past use time so it starts ready.
     */
    public static boolean addMagic(ItemStack itemStack, BaseMagic magic){
        int magicId = ((ForgeRegistry<BaseMagic>)MagicRegistry.MAGIC).getID(magic);
        if(itemStack.func_77973_b() instanceof BaseWand&&magicId>=0) {
            int maxSize = ((BaseWand) itemStack.func_77973_b()).maxMagicListNum;
            int[] magicList = getMagicIdList(itemStack);
            long[] lastUseList = getLastUseTimeList(itemStack);

            int len = 0;
            for (int i = 0; i < maxSize; i++) {
                if (magicList[i] >= 0) len = i + 1;
            }
            if (len < maxSize) {
                magicList[len] = magicId;
                lastUseList[len] = -1000000;//设置成很大的负数
                setMagicIdList(itemStack, magicList);
                setLastUseTimeList(itemStack, lastUseList);
                setActiveMagicIndex(itemStack, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the slot at index with the nearest slot above (isUp) or below, within the used length,
     * that holds a registered magic; its last-use time moves with it. Empty slots in between are
     * skipped, and nothing moves if none is found. The arrays are written back and the selection
     * cleared either way.
     */
    public static void moveMagic(ItemStack itemStack, int index, boolean isUp){
        if(itemStack.func_77973_b() instanceof BaseWand) {
            int maxSize = ((BaseWand) itemStack.func_77973_b()).maxMagicListNum;
            int[] magicList = getMagicIdList(itemStack);
            long[] lastUseList = getLastUseTimeList(itemStack);

            int len = 0;
            for (int i = 0; i < maxSize; i++) {
                if (magicList[i] >= 0) len = i + 1;
            }
            //上移
            if (isUp) {
                for (int i = index - 1; i >= 0; i--) {
                    //向上查找，找到以后交换
                    if (magicList[i] >= 0 && ((ForgeRegistry<BaseMagic>) MagicRegistry.MAGIC).getValue(magicList[i]) != null) {
                        // 暂存低位数，以免在交换时丢失
                        int msw = magicList[i];
                        long lsw = lastUseList[i];
                        magicList[i] = magicList[index];
                        lastUseList[i] = lastUseList[index];
                        magicList[index] = msw;
                        lastUseList[index] = lsw;
                        break;
                    }
                }
            }
            //下移
            else {
                for (int i = index + 1; i < len; i++) {
                    //向下查找，找到以后交换
                    if (magicList[i] >= 0 && ((ForgeRegistry<BaseMagic>) MagicRegistry.MAGIC).getValue(magicList[i]) != null) {
                        // 暂存低位数，以免在交换时丢失
                        int msw = magicList[i];
                        long lsw = lastUseList[i];
                        magicList[i] = magicList[index];
                        lastUseList[i] = lastUseList[index];
                        magicList[index] = msw;
                        lastUseList[index] = lsw;
                        break;
                    }
                }
            }
            //更新
            setMagicIdList(itemStack, magicList);
            setLastUseTimeList(itemStack, lastUseList);
            setActiveMagicIndex(itemStack, -1);
        }
    }

}
