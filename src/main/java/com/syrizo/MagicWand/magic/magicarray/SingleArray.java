/*
 * Builds particle patterns from a Formula that maps an integer index to an x, y, z offset, then
 * spawns particles at the computed points in a World. Every print call takes a tick. When
 * printAtOnce is false it draws mun points at indices tick to tick+mun-1; when true it draws every
 * index from 0 up to formula.getCycle(). Each point is turned by rotateAngle and a tick-driven
 * spin, optionally aimed along a direction through a Quaternion, and then offset by NowCenter, the
 * center field and the trace Formula. The fields are read on every call, so the fluent setters
 * change what later calls draw, and activeTick gates every call except the deprecated ones and
 * getTracePoint.
 */
package com.syrizo.MagicWand.magic.magicarray;

import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

//符阵（公式:输入一个int值，返回xyz坐标系的double值）
public class SingleArray {
    //设置粒子生成时间
    public int activeTick = -1;
    //公式
    public Formula formula;
    //控制粒子当前位置
    public Formula trace = new Formula() {
        // The default trace returns 0 on every axis for every tick, so until setTrace or addTrace
        // replaces it the pattern sits at NowCenter plus center. Of the other fields, activeTick
        // defaults to -1, so any tick of -1 or more draws, and mun defaults to 1 point per call.
        // The stored particle type is read only by the two deprecated print overloads, because
        // every other print takes its own particleTypes parameter, which hides the field.
        @Override
        protected double Xformula(int tick) {
            return 0;
        }

        @Override
        protected double Yformula(int tick) {
            return 0;
        }

        @Override
        protected double Zformula(int tick) {
            return 0;
        }
    };

    //控制粒子生成点是否停留在公式上
    public boolean printAtOnce = false;
    //控制符阵逆时针旋转
    public double rotateSpeedY = 0, rotateAngle = 0;
    //控制粒子生成数量
    private int mun = 1;
    //控制符阵偏移
    public Vector3d center = new Vector3d(0,0,0);
    //控制粒子类型
    private IParticleData particleTypes = ParticleTypes.field_197624_q;

    //单阵Constructor
    public SingleArray(Formula F){
        // Keeps the defaults for particle type, mun, center and printAtOnce and sets only the
        // formula. The formula must not be null, since every print, setDeviation and setSize call
        // methods on it.
        formula = F;
    }
    public SingleArray(Formula F,IParticleData P,int M){
        particleTypes = P;
        // M becomes mun, the number of consecutive formula indices drawn per call when printAtOnce
        // is false; a value of 0 or less makes that loop draw nothing.
        mun = M;
        formula = F;
    }
    public SingleArray(Formula F,int M){
        // Leaves the default particle type, center and printAtOnce in place.
        mun = M;
        formula = F;
    }
    public SingleArray(Formula F,IParticleData P,int M, Vector3d center, boolean printAtOnce){
        // In every overload center is added after all rotations, so it always acts as a plain
        // world-space offset and is never turned with the pattern.
        this.center = center;
        particleTypes = P;
        mun = M;
        formula = F;
        this.printAtOnce = printAtOnce;
    }
    public SingleArray(Formula F,IParticleData P,int M,Vector3d center){
        // Same as the five-argument form but leaves printAtOnce false, so this array draws mun
        // points per call.
        this.center = center;
        particleTypes = P;
        mun = M;
        formula = F;
    }

    //Set Method
    public SingleArray setTrace(Formula trace) {
        // Replaces the whole trace Formula; returning this lets the call chain after construction.
        this.trace = trace;
        return this;
    }
    public SingleArray setPrintAtOnce(boolean p){
        // Switching printAtOnce changes which indices every print reads: false walks tick to
        // tick+mun-1, while true walks 0 to formula.getCycle()-1 and ignores mun.
        this.printAtOnce = p;
        return this;
    }
    public SingleArray setRotateSpeedY(double rotateSpeed) {
        // The value is in degrees per tick. Only positive speeds spin the pattern; 0, the default,
        // or a negative value leaves the spin off.
        this.rotateSpeedY = rotateSpeed;
        return this;
    }
    public SingleArray setRotateAngle(double rotateAngle) {
        // A fixed turn in degrees applied before the spin. As with the speed, only positive values
        // take effect, so -10 does nothing while 350 turns the pattern.
        this.rotateAngle = rotateAngle;
        return this;
    }
    public SingleArray addTrace(Formula t){
        // Does the same as setTrace: the new Formula replaces the old one rather than being added
        // to it, so after two chained addTrace calls only the last one remains.
        trace = t;
        return this;
    }
    public SingleArray setActiveTick(int activeTick){
        // Ticks below this value make every gated print return without drawing and make getPos
        // return Vector3d.field_186680_a.
        this.activeTick = activeTick;
        return this;
    }
    public SingleArray setActiveTick(float activeTick){
        // The cast truncates toward zero, so 2.9f becomes tick 2 and -0.5f becomes 0.
        this.activeTick = (int)activeTick;
        return this;
    }
    public SingleArray setDeviation(int d){
        // Forwards to formula and returns this for chaining. Nothing from formula is cached here,
        // so the next print reads the changed formula.
        formula.setDeviation(d);
        return this;
    }
    public SingleArray setSize(double s){
        // A pass-through to formula like setDeviation. The size argument of some print overloads
        // is a separate multiplier applied to whatever formula returns.
        formula.setSize(s);
        return this;
    }

    //Print(DeprecatedYet)
    @Deprecated
    public void print(int tick, Entity entity){
        // Uses the entity's position as the base and spawns through the entity's world field with
        // the true flag and zero speed. This overload has no activeTick check and no rotation.
        double x= entity.func_226277_ct_();
        double y= entity.func_226278_cu_();
        double z=entity.func_226281_cx_();
        if(!printAtOnce){
            for(int i=0;i<mun;i++){
                // Each of the mun points uses formula index tick+i but the trace only at tick, so
                // all points of one call share one trace offset. For tick 10 and mun 3 the indices
                // are 10, 11 and 12.
                double x1=x+center.field_72450_a+trace.getX(tick)+formula.getX(tick+i);
                double y1 = y+center.field_72448_b+trace.getY(tick)+formula.getY(tick+i);
                double z1=z+center.field_72449_c+trace.getZ(tick)+formula.getZ(tick+i);
                // The 0.1F added to y lifts every particle slightly above its computed point.
                entity.field_70170_p.func_195590_a(particleTypes, true, x1 , y1 + 0.1F, z1, 0.0D, (double)0.0F, 0.0D);
            }
        }else{
            // Trace and center are folded into the base once, since they do not vary across the
            // loop. The loop then walks every index from 0 up to formula.getCycle() regardless of
            // tick, so the whole shape appears in one call and only the trace moves it.
            x = x + trace.getX(tick) + center.field_72450_a;
            y = y + trace.getY(tick) + center.field_72448_b;
            z = z + trace.getZ(tick) + center.field_72449_c;
            for(int i=0; i<formula.getCycle();i++){
                double x1=x+formula.getX(i);
                double y1 = y+formula.getY(i);
                double z1=z+formula.getZ(i);
                entity.field_70170_p.func_195590_a(particleTypes, true, x1 , y1 + 0.1F, z1, 0.0D, (double)0.0F, 0.0D);
            }
        }
    }

    //正脸
    public void print(int tick, Vector3d NowCenter, World level, IParticleData particleTypes, boolean forceRender, Vector3d particleSpeed){
        // Nothing is drawn before activeTick: with activeTick 20, ticks 0 to 19 return at once and
        // tick 20 draws.
        if(tick < activeTick) return;
        // Only this overload and the sized front-facing one swap a null particle type for the
        // default; the direction-aware overloads hand the parameter to the world call unchanged.
        if(particleTypes == null) particleTypes = ParticleTypes.field_197624_q;
        // The base is read from NowCenter once per call, so the caller supplies the moving anchor
        // on each tick.
        double x = NowCenter.field_72450_a;
        double y = NowCenter.field_72448_b;
        double z = NowCenter.field_72449_c;
        if(!printAtOnce){
            for(int i=0;i<mun;i++) {
                //通过公式得到起始点位置挠动
                double X = formula.getX(tick + i);
                double Y = formula.getY(tick + i);
                double Z = formula.getZ(tick + i);
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕y轴转动;
                if(rotateAngle > 0){
                    // Degrees are converted to radians before the call. A zero or negative
                    // rotateAngle skips this turn entirely.
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动
                if(rotateSpeedY > 0){
                    // m is the number of ticks that one full 360-degree spin takes, truncated to
                    // int, so rotateSpeedY 7 gives (int)51.43 = 51. tick % m restarts the angle
                    // every m ticks, so at tick 100 the turn is (100 % 51) * 7 = 343 degrees.
                    int m = (int) (360 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                //加上中心点坐标
                double x1 = x + center.field_72450_a + trace.getX(tick) + vec.field_72450_a;
                double y1 = y + center.field_72448_b + trace.getY(tick) + vec.field_72448_b;
                double z1 = z + center.field_72449_c + trace.getZ(tick) + vec.field_72449_c;
                //选择是否在游戏内强制渲染
                if (forceRender) {
                    // The true argument is the only difference from the else branch, which calls
                    // the shorter func_195594_a. particleSpeed supplies the three velocity
                    // components in both branches.
                    level.func_195590_a(particleTypes, true, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                }
            }
        }else{
            //如果是一次生成
            x = x + trace.getX(tick) + center.field_72450_a;
            // In the at-once branch trace and center are summed into the base before the loop,
            // since neither depends on the index.
            y = y + trace.getY(tick) + center.field_72448_b;
            z = z + trace.getZ(tick) + center.field_72449_c;
            // Draws every index from 0 to getCycle()-1 in one call; tick no longer chooses indices
            // and only drives the trace and the spin.
            for(int i=0; i<formula.getCycle();i++){
                double X = formula.getX(i);
                double Y = formula.getY(i);
                double Z = formula.getZ(i);
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕y轴转动;
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动(如果是一次生成只计算一个周期长度)
                if(rotateSpeedY > 0){
                    // This branch rounds the period up instead of truncating it: rotateSpeedY 7
                    // gives ceil(51.43) = 52, so at tick 100 the turn is (100 % 52) * 7 = 336
                    // degrees. For the same tick this branch and the one above can therefore
                    // disagree, here 336 against 343 degrees.
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                //加上中心点坐标
                double x1 = x + vec.field_72450_a;
                double y1 = y + vec.field_72448_b;
                double z1 = z + vec.field_72449_c;
                //选择是否在游戏内强制渲染
                if (forceRender) {
                    level.func_195590_a(particleTypes, true, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                }
            }
        }
    }

    //正脸+尺寸改变
    public void print(int tick, Vector3d NowCenter, World level, IParticleData particleTypes, boolean forceRender, Vector3d particleSpeed,float size){
        // Identical to the previous overload except that every formula coordinate is multiplied by
        // size before any rotation. Size 2 doubles the pattern's reach around its base, while
        // trace and center stay unscaled.
        if(tick < activeTick) return;
        if(particleTypes == null) particleTypes = ParticleTypes.field_197624_q;
        double x = NowCenter.field_72450_a;
        double y = NowCenter.field_72448_b;
        double z = NowCenter.field_72449_c;
        if(!printAtOnce){
            for(int i=0;i<mun;i++) {
                //通过公式得到起始点位置挠动
                double X = formula.getX(tick + i) * size;
                double Y = formula.getY(tick + i) * size;
                double Z = formula.getZ(tick + i) * size;
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕y轴转动;
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动
                if(rotateSpeedY > 0){
                    // Truncated period as in the unsized overload: rotateSpeedY 40 gives m = 9,
                    // and tick 25 turns (25 % 9) * 40 = 280 degrees.
                    int m = (int) (360 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                //加上中心点坐标
                double x1 = x + center.field_72450_a + trace.getX(tick) + vec.field_72450_a;
                double y1 = y + center.field_72448_b + trace.getY(tick) + vec.field_72448_b;
                double z1 = z + center.field_72449_c + trace.getZ(tick) + vec.field_72449_c;
                //选择是否在游戏内强制渲染
                if (forceRender) {
                    level.func_195590_a(particleTypes, true, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                }
            }
        }else{
            //如果是一次生成
            x = x + trace.getX(tick) + center.field_72450_a;
            y = y + trace.getY(tick) + center.field_72448_b;
            z = z + trace.getZ(tick) + center.field_72449_c;
            for(int i=0; i<formula.getCycle();i++){
                double X = formula.getX(i) * size;
                double Y = formula.getY(i) * size;
                double Z = formula.getZ(i) * size;
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕y轴转动;
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动(如果是一次生成只计算一个周期长度)
                if(rotateSpeedY > 0){
                    // Rounded-up period. For rotateSpeedY 40 it is also 9, because 360/40 has no
                    // fraction; only speeds that do not divide 360 make the two branches differ.
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                //加上中心点坐标
                double x1 = x + vec.field_72450_a;
                double y1 = y + vec.field_72448_b;
                double z1 = z + vec.field_72449_c;
                //选择是否在游戏内强制渲染
                if (forceRender) {
                    level.func_195590_a(particleTypes, true, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                }
            }
        }
    }

    //正脸渲染（简化运算）
    public void print(int tick, Vector3d NowCenter, World level, IParticleData particleTypes){
        // Shortcut with forceRender false and the constant Vector3d.field_186680_a as particle
        // speed.
        print(tick, NowCenter,  level,  particleTypes, false, Vector3d.field_186680_a);
    }

    //全向
    public void print(int tick, Vector3d NowCenter, Vector3d direction, World level, IParticleData particleTypes, boolean forceRender, Vector3d particleSpeed){
        // activeTick gate as elsewhere. Unlike the front-facing overloads, this one does not
        // replace a null particle type.
        if(tick < activeTick) return;
        double x = NowCenter.field_72450_a;
        double y = NowCenter.field_72448_b;
        double z = NowCenter.field_72449_c;
        //四元数计算
        Vector3d dir = direction.func_72432_b();
        Vector3d fa = new Vector3d(0, 1, 0);
        float staj = (float) Math.atan2(fa.func_72431_c(dir).func_72433_c(), fa.func_72430_b(dir));
        Vector3d v11 = fa.func_72431_c(dir).func_72432_b();
        Vector3f vf = new Vector3f((float) v11.field_72450_a, (float) v11.field_72448_b, (float) v11.field_72449_c);
        Quaternion qua = new Quaternion(vf, staj, false);


        if(!printAtOnce){
            for(int i=0;i<mun;i++) {
                //通过公式得到起始点位置挠动
                double X = formula.getX(tick + i);
                double Y = formula.getY(tick + i);
                double Z = formula.getZ(tick + i);
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕z轴(被绕一次z轴的x轴)转动
                Vector3d falook = new Vector3d(1,0,0);
                // staj1 comes only from dir's x and z and from the fixed vector (1, 0, 0), so it
                // has the same value on every iteration. Its sign flips when dir.z is negative, so
                // directions on the two sides of the x axis get opposite turns.
                Vector3d dir2 = new Vector3d(dir.field_72450_a,0,dir.field_72449_c);
                float staj1 = (float) Math.atan2(dir2.func_72431_c(falook).func_72433_c(), dir2.func_72430_b(falook));
                if(dir.field_72449_c < 0){
                    staj1 = - staj1;
                }
                vec = vec.func_178785_b(-staj1);
                //绕y轴转动
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动（如果是一次生成只计算一个周期长度）
                if(rotateSpeedY > 0){
                    // Rounded-up period: rotateSpeedY 25 gives ceil(14.4) = 15, so tick 40 turns
                    // (40 % 15) * 25 = 250 degrees.
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                // qua works on the float Vector3f type. The point is narrowed to float by toVF,
                // changed by func_214905_a, and widened back into a new Vector3d.
                Vector3f vvvv = toVF(vec);
                vvvv.func_214905_a(qua);
                vec = new Vector3d(vvvv);
                //加上中心点坐标
                double x1 = x + center.field_72450_a + trace.getX(tick) + vec.field_72450_a;
                double y1 = y + center.field_72448_b + trace.getY(tick) + vec.field_72448_b;
                double z1 = z + center.field_72449_c + trace.getZ(tick) + vec.field_72449_c;
                //选择是否在游戏内强制渲染
                if (forceRender) {
                    level.func_195590_a(particleTypes, true, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                }
            }
        }else{
            //如果是一次生成
            x += center.field_72450_a;
            // In the at-once branch center goes into the base, but trace is added to each formula
            // point before the turns. Unlike in the front-facing overloads, the trace offset is
            // therefore rotated along with the shape, including by qua.
            y += center.field_72448_b;
            z += center.field_72449_c;
            for(int i=0; i<formula.getCycle();i++){
                double X = formula.getX(i) + trace.getX(tick);
                double Y = formula.getY(i) + trace.getY(tick);
                double Z = formula.getZ(i) + trace.getZ(tick);
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕z轴(被绕一次z轴的x轴)转动
                Vector3d falook = new Vector3d(1,0,0);
                Vector3d dir2 = new Vector3d(dir.field_72450_a,0,dir.field_72449_c);
                float staj1 = (float) Math.atan2(dir2.func_72431_c(falook).func_72433_c(), dir2.func_72430_b(falook));
                if(dir.field_72449_c < 0){
                    staj1 = - staj1;
                }
                vec = vec.func_178785_b(-staj1);
                //绕y轴转动
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动（如果是一次生成只计算一个周期长度）
                if(rotateSpeedY > 0){
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                Vector3f vvvv = toVF(vec);
                vvvv.func_214905_a(qua);
                vec = new Vector3d(vvvv);
                //加上中心点坐标
                double x1 = x + vec.field_72450_a;
                double y1 = y + vec.field_72448_b;
                double z1 = z + vec.field_72449_c;
                //选择是否在游戏内强制渲染
                if (forceRender) {
                    level.func_195590_a(particleTypes, true, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                }
            }
        }
    }

    public Vector3d getPos(int tick, Vector3d NowCenter, Vector3d direction){
        // Mirrors the per-tick path of the direction-aware print but spawns nothing. It returns
        // Vector3d.field_186680_a before activeTick, when printAtOnce is true, or when mun is 0 or
        // less.
        if(tick < activeTick) return Vector3d.field_186680_a;
        double x = NowCenter.field_72450_a;
        double y = NowCenter.field_72448_b;
        double z = NowCenter.field_72449_c;
        //四元数计算
        Vector3d dir = direction.func_72432_b();
        Vector3d fa = new Vector3d(0, 1, 0);
        float staj = (float) Math.atan2(fa.func_72431_c(dir).func_72433_c(), fa.func_72430_b(dir));
        Vector3d v11 = fa.func_72431_c(dir).func_72432_b();
        Vector3f vf = new Vector3f((float) v11.field_72450_a, (float) v11.field_72448_b, (float) v11.field_72449_c);
        Quaternion qua = new Quaternion(vf, staj, false);
        if(!printAtOnce){
            for(int i=0;i<mun;i++) {
                //通过公式得到起始点位置挠动
                double X = formula.getX(tick + i);
                double Y = formula.getY(tick + i);
                double Z = formula.getZ(tick + i);
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕z轴(被绕一次z轴的x轴)转动
                Vector3d falook = new Vector3d(1,0,0);
                Vector3d dir2 = new Vector3d(dir.field_72450_a,0,dir.field_72449_c);
                float staj1 = (float) Math.atan2(dir2.func_72431_c(falook).func_72433_c(), dir2.func_72430_b(falook));
                if(dir.field_72449_c < 0){
                    staj1 = - staj1;
                }
                vec = vec.func_178785_b(-staj1);
                //绕y轴转动
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动（如果是一次生成只计算一个周期长度）
                if(rotateSpeedY > 0){
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                Vector3f vvvv = toVF(vec);
                vvvv.func_214905_a(qua);
                vec = new Vector3d(vvvv);
                //加上中心点坐标
                double x1 = x + center.field_72450_a + trace.getX(tick) + vec.field_72450_a;
                double y1 = y + center.field_72448_b + trace.getY(tick) + vec.field_72448_b;
                double z1 = z + center.field_72449_c + trace.getZ(tick) + vec.field_72449_c;
                // Returning inside the loop ends the method with the i = 0 point, so only formula
                // index tick is used and an mun above 1 changes nothing.
                return new Vector3d(x1,y1,z1);
            }
        }
        return Vector3d.field_186680_a;
    }

    //全向扩散(特殊的粒子类型)
    public void print(int tick, Vector3d NowCenter, Vector3d direction, World level, IParticleData particleTypes, boolean forceRender, boolean isSpread, double spreadSpeed){
        // Delegates with the constant Vector3d.field_186680_a as the extra speed added to every
        // particle's velocity.
        print(tick, NowCenter, direction, level, particleTypes, forceRender, isSpread, spreadSpeed, Vector3d.field_186680_a);
    }
    public void print(int tick, Vector3d NowCenter, Vector3d direction, World level, IParticleData particleTypes, boolean forceRender, boolean isSpread, double spreadSpeed, Vector3d speed){
        // Unlike the other direction-aware overloads, velocity here is computed per particle. It
        // is built from the vector between NowCenter and the particle's final position, scaled by
        // spreadSpeed, and then has speed added.
        if(tick < activeTick) return;
        double x = NowCenter.field_72450_a;
        double y = NowCenter.field_72448_b;
        double z = NowCenter.field_72449_c;
        //四元数计算
        Vector3d dir = direction.func_72432_b();
        Vector3d fa = new Vector3d(0, 1, 0);
        float staj = (float) Math.atan2(fa.func_72431_c(dir).func_72433_c(), fa.func_72430_b(dir));
        Vector3d v11 = fa.func_72431_c(dir).func_72432_b();
        Vector3f vf = new Vector3f((float) v11.field_72450_a, (float) v11.field_72448_b, (float) v11.field_72449_c);
        Quaternion qua = new Quaternion(vf, staj, false);

        if(!printAtOnce){
            for(int i=0;i<mun;i++) {
                //通过公式得到起始点位置挠动
                double X = formula.getX(tick + i);
                double Y = formula.getY(tick + i);
                double Z = formula.getZ(tick + i);
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕z轴(被绕一次z轴的x轴)转动
                Vector3d falook = new Vector3d(1,0,0);
                Vector3d dir2 = new Vector3d(dir.field_72450_a,0,dir.field_72449_c);
                float staj1 = (float) Math.atan2(dir2.func_72431_c(falook).func_72433_c(), dir2.func_72430_b(falook));
                if(dir.field_72449_c < 0){
                    staj1 = - staj1;
                }
                vec = vec.func_178785_b(-staj1);
                //绕y轴转动
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动（如果是一次生成只计算一个周期长度）
                if(rotateSpeedY > 0){
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                Vector3f vvvv = toVF(vec);
                vvvv.func_214905_a(qua);
                vec = new Vector3d(vvvv);
                //加上中心点坐标
                double x1 = x + center.field_72450_a + trace.getX(tick) + vec.field_72450_a;
                double y1 = y + center.field_72448_b + trace.getY(tick) + vec.field_72448_b;
                double z1 = z + center.field_72449_c + trace.getZ(tick) + vec.field_72449_c;
                //计算扩散角度
                Vector3d spp = new Vector3d(x1,y1,z1).func_178788_d(NowCenter).func_72432_b().func_216372_d(spreadSpeed,spreadSpeed,spreadSpeed);
                if(!isSpread){
                    // When isSpread is false the spread vector is passed through func_216371_e
                    // instead of being used as is. In either case speed is added afterwards, so
                    // speed itself is never altered by this step.
                    spp = spp.func_216371_e();
                }
                spp = spp.func_178787_e(speed);
                //选择是否在游戏内强制渲染
                if (forceRender) {
                    level.func_195590_a(particleTypes, true, x1, y1, z1, spp.field_72450_a, spp.field_72448_b, spp.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, spp.field_72450_a,spp.field_72448_b, spp.field_72449_c);
                }
            }
        }else{
            //如果是一次生成
            x += center.field_72450_a;
            y += center.field_72448_b;
            z += center.field_72449_c;
            for(int i=0; i<formula.getCycle();i++){
                // As in the other at-once direction-aware branch, trace is added before the turns
                // and so is rotated with the shape.
                double X = formula.getX(i) + trace.getX(tick);
                double Y = formula.getY(i) + trace.getY(tick);
                double Z = formula.getZ(i) + trace.getZ(tick);
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕z轴(被绕一次z轴的x轴)转动
                Vector3d falook = new Vector3d(1,0,0);
                Vector3d dir2 = new Vector3d(dir.field_72450_a,0,dir.field_72449_c);
                float staj1 = (float) Math.atan2(dir2.func_72431_c(falook).func_72433_c(), dir2.func_72430_b(falook));
                if(dir.field_72449_c < 0){
                    staj1 = - staj1;
                }
                vec = vec.func_178785_b(-staj1);
                //绕y轴转动
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动（如果是一次生成只计算一个周期长度）
                if(rotateSpeedY > 0){
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                Vector3f vvvv = toVF(vec);
                vvvv.func_214905_a(qua);
                vec = new Vector3d(vvvv);
                //加上中心点坐标
                double x1 = x + vec.field_72450_a;
                double y1 = y + vec.field_72448_b;
                double z1 = z + vec.field_72449_c;
                //计算扩散角度
                Vector3d spp = new Vector3d(x1,y1,z1).func_178788_d(NowCenter).func_72432_b().func_216372_d(spreadSpeed,spreadSpeed,spreadSpeed);
                if(!isSpread){
                    spp = spp.func_216371_e();
                }
                spp = spp.func_178787_e(speed);
                //选择是否在游戏内强制渲染
                if (forceRender) {
                    level.func_195590_a(particleTypes, true, x1, y1, z1, spp.field_72450_a, spp.field_72448_b, spp.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, spp.field_72450_a,spp.field_72448_b, spp.field_72449_c);
                }
            }
        }
    }

    //全向+尺寸改变
    public void print(int tick, Vector3d NowCenter, Vector3d direction, World level, IParticleData particleTypes, boolean forceRender, Vector3d particleSpeed,float size){
        // Sized variant of the direction-aware print: size scales the formula points only, before
        // any rotation. In the at-once branch trace is added after scaling but before rotation, so
        // it is turned but never scaled; with size 2, formula point (1, 0, 0) and trace (0, 1, 0)
        // become (2, 1, 0) before turning.
        if(tick < activeTick) return;
        double x = NowCenter.field_72450_a;
        double y = NowCenter.field_72448_b;
        double z = NowCenter.field_72449_c;
        //四元数计算
        Vector3d dir = direction.func_72432_b();
        Vector3d fa = new Vector3d(0, 1, 0);
        float staj = (float) Math.atan2(fa.func_72431_c(dir).func_72433_c(), fa.func_72430_b(dir));
        Vector3d v11 = fa.func_72431_c(dir).func_72432_b();
        Vector3f vf = new Vector3f((float) v11.field_72450_a, (float) v11.field_72448_b, (float) v11.field_72449_c);
        Quaternion qua = new Quaternion(vf, staj, false);


        if(!printAtOnce){
            for(int i=0;i<mun;i++) {
                //通过公式得到起始点位置挠动
                double X = formula.getX(tick + i) * size;
                double Y = formula.getY(tick + i) * size;
                double Z = formula.getZ(tick + i) * size;
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕z轴(被绕一次z轴的x轴)转动
                Vector3d falook = new Vector3d(1,0,0);
                Vector3d dir2 = new Vector3d(dir.field_72450_a,0,dir.field_72449_c);
                float staj1 = (float) Math.atan2(dir2.func_72431_c(falook).func_72433_c(), dir2.func_72430_b(falook));
                if(dir.field_72449_c < 0){
                    staj1 = - staj1;
                }
                vec = vec.func_178785_b(-staj1);
                //绕y轴转动
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动（如果是一次生成只计算一个周期长度）
                if(rotateSpeedY > 0){
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                Vector3f vvvv = toVF(vec);
                vvvv.func_214905_a(qua);
                vec = new Vector3d(vvvv);
                //加上中心点坐标
                double x1 = x + center.field_72450_a + trace.getX(tick) + vec.field_72450_a;
                double y1 = y + center.field_72448_b + trace.getY(tick) + vec.field_72448_b;
                double z1 = z + center.field_72449_c + trace.getZ(tick) + vec.field_72449_c;
                //选择是否在游戏内强制渲染
                level.func_195590_a(particleTypes,forceRender , x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                if (forceRender) {
                    level.func_195590_a(particleTypes, true, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                }
            }
        }else{
            //如果是一次生成
            x += center.field_72450_a;
            y += center.field_72448_b;
            z += center.field_72449_c;
            for(int i=0; i<formula.getCycle();i++){
                double X = formula.getX(i) * size + trace.getX(tick);
                double Y = formula.getY(i) * size + trace.getY(tick);
                double Z = formula.getZ(i) * size + trace.getZ(tick);
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕z轴(被绕一次z轴的x轴)转动
                Vector3d falook = new Vector3d(1,0,0);
                Vector3d dir2 = new Vector3d(dir.field_72450_a,0,dir.field_72449_c);
                float staj1 = (float) Math.atan2(dir2.func_72431_c(falook).func_72433_c(), dir2.func_72430_b(falook));
                if(dir.field_72449_c < 0){
                    staj1 = - staj1;
                }
                vec = vec.func_178785_b(-staj1);
                //绕y轴转动
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动（如果是一次生成只计算一个周期长度）
                if(rotateSpeedY > 0){
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                Vector3f vvvv = toVF(vec);
                vvvv.func_214905_a(qua);
                vec = new Vector3d(vvvv);
                //加上中心点坐标
                double x1 = x + vec.field_72450_a;
                double y1 = y + vec.field_72448_b;
                double z1 = z + vec.field_72449_c;
                //选择是否在游戏内强制渲染
                if (forceRender) {
                    level.func_195590_a(particleTypes, true, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                }
            }
        }
    }

    //不随粒子改变位置
    public void printTraceNoChange(int tick, Vector3d NowCenter, Vector3d direction, World level, IParticleData particleTypes, boolean forceRender, Vector3d particleSpeed,float size){
        // Same as the sized direction-aware print except in the at-once branch, where trace is
        // added after all turns and after qua. The shape is rotated about its own base, and trace
        // then slides it through world space without being turned by direction or spin.
        if(tick < activeTick) return;
        double x = NowCenter.field_72450_a;
        double y = NowCenter.field_72448_b;
        double z = NowCenter.field_72449_c;
        //四元数计算
        Vector3d dir = direction.func_72432_b();
        Vector3d fa = new Vector3d(0, 1, 0);
        float staj = (float) Math.atan2(fa.func_72431_c(dir).func_72433_c(), fa.func_72430_b(dir));
        Vector3d v11 = fa.func_72431_c(dir).func_72432_b();
        Vector3f vf = new Vector3f((float) v11.field_72450_a, (float) v11.field_72448_b, (float) v11.field_72449_c);
        Quaternion qua = new Quaternion(vf, staj, false);


        if(!printAtOnce){
            for(int i=0;i<mun;i++) {
                //通过公式得到起始点位置挠动
                double X = formula.getX(tick + i) * size;
                double Y = formula.getY(tick + i) * size;
                double Z = formula.getZ(tick + i) * size;
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕z轴(被绕一次z轴的x轴)转动
                Vector3d falook = new Vector3d(1,0,0);
                Vector3d dir2 = new Vector3d(dir.field_72450_a,0,dir.field_72449_c);
                float staj1 = (float) Math.atan2(dir2.func_72431_c(falook).func_72433_c(), dir2.func_72430_b(falook));
                if(dir.field_72449_c < 0){
                    staj1 = - staj1;
                }
                vec = vec.func_178785_b(-staj1);
                //绕y轴转动
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动（如果是一次生成只计算一个周期长度）
                if(rotateSpeedY > 0){
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                Vector3f vvvv = toVF(vec);
                vvvv.func_214905_a(qua);
                vec = new Vector3d(vvvv);
                //加上中心点坐标
                double x1 = x + center.field_72450_a + trace.getX(tick) + vec.field_72450_a;
                double y1 = y + center.field_72448_b + trace.getY(tick) + vec.field_72448_b;
                double z1 = z + center.field_72449_c + trace.getZ(tick) + vec.field_72449_c;
                //选择是否在游戏内强制渲染
                if (forceRender) {
                    level.func_195590_a(particleTypes, true, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                }
            }
        }else{
            //如果是一次生成
            x += center.field_72450_a;
            y += center.field_72448_b;
            z += center.field_72449_c;
            for(int i=0; i<formula.getCycle();i++){
                double X = formula.getX(i) * size;
                double Y = formula.getY(i) * size;
                double Z = formula.getZ(i) * size;
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕z轴(被绕一次z轴的x轴)转动
                Vector3d falook = new Vector3d(1,0,0);
                Vector3d dir2 = new Vector3d(dir.field_72450_a,0,dir.field_72449_c);
                float staj1 = (float) Math.atan2(dir2.func_72431_c(falook).func_72433_c(), dir2.func_72430_b(falook));
                if(dir.field_72449_c < 0){
                    staj1 = - staj1;
                }
                vec = vec.func_178785_b(-staj1);
                //绕y轴转动
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动（如果是一次生成只计算一个周期长度）
                if(rotateSpeedY > 0){
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                Vector3f vvvv = toVF(vec);
                vvvv.func_214905_a(qua);
                vec = new Vector3d(vvvv);
                //加上中心点坐标
                double x1 = x + vec.field_72450_a + trace.getX(tick);
                double y1 = y + vec.field_72448_b + trace.getY(tick);
                double z1 = z + vec.field_72449_c + trace.getZ(tick);
                //选择是否在游戏内强制渲染
                if (forceRender) {
                    level.func_195590_a(particleTypes, true, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                } else {
                    level.func_195594_a(particleTypes, x1, y1, z1, particleSpeed.field_72450_a, particleSpeed.field_72448_b, particleSpeed.field_72449_c);
                }
            }
        }
    }

    //全向渲染（简化处理）
    public void print(int tick, Vector3d NowCenter, Vector3d direction, World level, IParticleData particleTypes){
        // Shortcut to the direction-aware print with forceRender false and the constant
        // Vector3d.field_186680_a as particle speed.
        print(tick,NowCenter,direction,level,particleTypes,false,Vector3d.field_186680_a);
    }

    public Vector3d getTracePoint(int tick){
        // Samples only the trace Formula at tick, ignoring center, formula and activeTick, so
        // callers can read the pattern's moving offset on its own.
        double x = trace.getX(tick);
        double y = trace.getY(tick);
        double z = trace.getZ(tick);
        return new Vector3d(x,y,z);
    }

    //计算方向Print(deprecated)
    @Deprecated
    @OnlyIn(Dist.CLIENT)
    public void print(int tick, Vector3d NowCenter, Vector3d direction, World level, boolean deprecated){
        // Deprecated direction handling that builds two angles, sta and fai, instead of a
        // Quaternion. It has no activeTick check, uses the stored particle type field, and always
        // spawns with the true flag and zero velocity.
        double x = NowCenter.field_72450_a;
        double y = NowCenter.field_72448_b;
        double z = NowCenter.field_72449_c;
        // yu is the threshold on |dir.x|. Below 0.2 the direction counts as close to perpendicular
        // to the x axis, and the alternate axes are used.
        double yu = 0.2;
        boolean flag = true;
        //方向向量
        Vector3d dir = direction.func_72432_b();
        //y正方向
        Vector3d fa =  new Vector3d(0, 1, 0);
        //x正方向
        Vector3d Xfa = new Vector3d(1,0,0);
        //dir在xy平面上的投影
        Vector3d dirxy = new Vector3d(dir.field_72450_a,dir.field_72448_b,0).func_72432_b();
        //dir在xz平面上的投影
        Vector3d dirxz = new Vector3d(dir.field_72450_a,0,dir.field_72449_c).func_72432_b();
        //判断视角是否与x轴接近垂直
        if(Math.abs(dir.field_72450_a) < yu){
            // In the near-perpendicular case the reference axis becomes (0, 0, 1) and dirxy is
            // rebuilt from y and z, without the func_72432_b call used for the first dirxy. For
            // dir (0.1, 0, 0.995), |0.1| is below 0.2, so this case is taken.
            flag = false;
            Xfa = new Vector3d(0,0,1);
            dirxy = new Vector3d(0,dir.field_72448_b,dir.field_72449_c);
        }
        //方向和y轴的夹角
        double sta = Math.atan2(fa.func_72431_c(dirxy).func_72433_c(),fa.func_72430_b(dirxy));
        //dir在xz平面上的投影与Xfa的夹角
        double fai = Math.atan2(Xfa.func_72431_c(dirxz).func_72433_c(),Xfa.func_72430_b(dirxz));
        // Sign rules: sta is negated in the alternate case. fai is negated when dir.z is negative
        // in the normal case, or when dir.x is negative in the alternate case.
        if(!flag){
            sta = - sta;
        }
        if(flag && dir.field_72449_c < 0){
            fai = -fai;
        }
        if(!flag && dir.field_72450_a < 0){
            fai = -fai;
        }

        if(!printAtOnce){
            for(int i=0;i<mun;i++) {
                //通过公式得到起始点位置挠动
                double X = formula.getX(tick + i);
                double Y = formula.getY(tick + i);
                double Z = formula.getZ(tick + i);
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕y轴转动;
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动
                if(rotateSpeedY > 0){
                    // Rounded-up period, as in the newer at-once branches.
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                //绕z转动
                if(flag){
                    // The normal case turns the point with this class's zRot and the alternate
                    // case uses func_178789_a, both by sta. Every point then gets the
                    // func_178785_b turn by -fai.
                    vec = zRot(vec,(float)sta);
                }else{
                    vec = vec.func_178789_a((float) sta);
                }
                vec = vec.func_178785_b((float)-fai);
                //加上中心点坐标
                double x1 = x + center.field_72450_a + trace.getX(tick) + vec.field_72450_a;
                double y1 = y + center.field_72448_b + trace.getY(tick) + vec.field_72448_b;
                double z1 = z + center.field_72449_c + trace.getZ(tick) + vec.field_72449_c;
                //选择是否在游戏内强制渲染
                level.func_195590_a(particleTypes, true, x1, y1, z1, 0, 0, 0);
            }
        }else{
            //如果是一次生成
            x += center.field_72450_a;
            // In this at-once branch trace is sampled at the loop index i, not at tick, so it
            // bends the shape point by point instead of moving it, and tick only drives the spin.
            y += center.field_72448_b;
            z += center.field_72449_c;
            for(int i=0; i<formula.getCycle();i++){
                double X = formula.getX(i) + trace.getX(i);
                double Y = formula.getY(i) + trace.getY(i);
                double Z = formula.getZ(i) + trace.getZ(i);
                //相对坐标转向量
                Vector3d vec = new Vector3d(X, Y, Z);
                //绕z轴(被绕一次z轴的x轴)转动
                Vector3d falook = new Vector3d(1,0,0);
                Vector3d dir2 = new Vector3d(dir.field_72450_a,0,dir.field_72449_c);
                // This branch applies the staj1 turn before rotateAngle and the spin, and still
                // applies sta and fai below; the per-tick branch above has no staj1 turn.
                float staj1 = (float) Math.atan2(dir2.func_72431_c(falook).func_72433_c(), dir2.func_72430_b(falook));
                if(dir.field_72449_c < 0){
                    staj1 = - staj1;
                }
                vec = vec.func_178785_b(-staj1);
                //绕y轴转动
                if(rotateAngle > 0){
                    vec = vec.func_178785_b((float) Math.toRadians((float) rotateAngle));
                }
                //逆时针转动（如果是一次生成只计算一个周期长度）
                if(rotateSpeedY > 0){
                    int m = (int) Math.ceil(360.0 / rotateSpeedY);
                    vec = vec.func_178785_b((float) (tick % m) * (float) Math.toRadians((float) rotateSpeedY));
                }
                //绕z转动
                if(flag){
                    vec = zRot(vec,(float)sta);
                }else{
                    vec = vec.func_178789_a((float) sta);
                }
                vec = vec.func_178785_b((float)-fai);
                //加上中心点坐标
                double x1 = x + vec.field_72450_a;
                double y1 = y + vec.field_72448_b;
                double z1 = z + vec.field_72449_c;
                level.func_195590_a(particleTypes, true, x1, y1, z1, 0, 0, 0);
            }
        }
    }

    //工具方法
    public Vector3d zRot(Vector3d v, float pRoll) {
        // Mixes x and y through the two values f and f1 computed from pRoll and leaves z as it is;
        // a new vector is returned. With f = 0 and f1 = 1, (1, 0, 0) becomes (0, -1, 0) and (0, 1,
        // 0) becomes (1, 0, 0).
        float f = MathHelper.func_76134_b(pRoll);
        float f1 = MathHelper.func_76126_a(pRoll);
        double d0 = v.field_72450_a * (double)f + v.field_72448_b * (double)f1;
        double d1 = v.field_72448_b * (double)f - v.field_72450_a * (double)f1;
        double d2 = v.field_72449_c;
        return new Vector3d(d0, d1, d2);
    }

    public static Vector3f toVF(Vector3d v){
        // Narrows each double component to float, so very large or very precise coordinates lose
        // detail. It is used before applying qua, which works on Vector3f.
        return new Vector3f((float) v.field_72450_a, (float) v.field_72448_b, (float) v.field_72449_c);
    }
}
