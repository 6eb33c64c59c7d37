/*
 * Defines a fixed catalogue of layered CompoundArray values, one per element name and level. Each
 * value is built once, when the class is initialized, by chaining addArray calls. Each call pairs
 * a SingleArray, which wraps a CircleXZArray, DWCircleXZArray or SquareXZArray shape configured
 * through chained setters, with a float. Higher levels of an element mostly repeat the layers of
 * the level below with identical arguments, then add more or shift the floats. Callers only read
 * the static fields.
 */
package com.syrizo.MagicWand.magic.magicarray;

import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.SquareXZArray;

/**
 * Holds only static final fields, so every value is shared by all callers. The fields are
 * initialized in textual order, which means a field that refers to another field must stay below
 * it.
 */
public class HandArrays {
    /**
     * Base pattern: two plain circles and one rotating DWCircleXZArray. The same three addArray
     * calls are repeated at the head of energyLv3, energyLv4 and arcaneLv5. Because each field
     * builds its own objects, editing this line leaves those copies unchanged, so each copy has to
     * be edited separately.
     */
    public static final CompoundArray energyLv2 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.2f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.3), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.21, 2, 2, -0.66666667f), 30).setPrintAtOnce(true).setRotateSpeedY(1), 0.4f);
    /**
     * Adds three small rotating circles after the energyLv2 layers. They are identical except for
     * the trace's second argument, which takes the values 0, 20 and 40 in steps of 20. All three
     * share the float 0.6.
     */
    public static final CompoundArray energyLv3 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.2f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.3), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.21, 2, 2, -0.66666667f), 30).setPrintAtOnce(true).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new CircleXZArray(30, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 0, 0.5)), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(30, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 20, 0.5)), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(30, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 40, 0.5)), 0.6f);
    /**
     * After the base three layers, adds a wider circle, CircleXZArray(100, 30, 0.6), at 0.8. It
     * then adds five traced circles with trace offsets 0 to 80 in steps of 20. These use rotate
     * speed -1, the opposite sign of the base DWCircleXZArray layer, and a larger trace (100
     * instead of 60) with a larger first argument (40 instead of 30) than energyLv3.
     */
    public static final CompoundArray energyLv4 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.2f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.3), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.21, 2, 2, -0.66666667f), 30).setPrintAtOnce(true).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.6), 20).setPrintAtOnce(true), 0.8f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(-1).setTrace(new CircleXZArray(100, 0, 0.5)), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(-1).setTrace(new CircleXZArray(100, 20, 0.5)), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(-1).setTrace(new CircleXZArray(100, 40, 0.5)), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(-1).setTrace(new CircleXZArray(100, 60, 0.5)), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(-1).setTrace(new CircleXZArray(100, 80, 0.5)), 0.6f);
    /**
     * Keeps the first two energy circles, then adds five DWCircleXZArray copies with
     * setPrintAtOnce(false), where the energy levels use true. The copies differ only in the
     * second argument: 0, 36, 72, 108 and 144, in steps of 36. Five steps of 36 make 180, the
     * first argument. All five copies share the float 0.4.
     */
    public static final CompoundArray destoryLv3 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.2f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.3), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.21, 2, 2, -0.66666667f), 30).setPrintAtOnce(false).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 36, 0.21, 2, 2, -0.66666667f), 30).setPrintAtOnce(false).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 72, 0.21, 2, 2, -0.66666667f),  30).setPrintAtOnce(false).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 108, 0.21, 2, 2, -0.66666667f),  30).setPrintAtOnce(false).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 144, 0.21, 2, 2, -0.66666667f),  30).setPrintAtOnce(false).setRotateSpeedY(1), 0.4f);
    /**
     * Equals destoryLv3 plus three traced circles like those in energyLv3, except that the
     * circles' first argument is 40 instead of 30. The trace offsets are again 0, 20 and 40.
     */
    public static final CompoundArray destoryLv4 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.2f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.3), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.21, 2, 2, -0.66666667f), 30).setPrintAtOnce(false).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 36, 0.21, 2, 2, -0.66666667f), 30).setPrintAtOnce(false).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 72, 0.21, 2, 2, -0.66666667f),  30).setPrintAtOnce(false).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 108, 0.21, 2, 2, -0.66666667f),  30).setPrintAtOnce(false).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 144, 0.21, 2, 2, -0.66666667f),  30).setPrintAtOnce(false).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 0, 0.5)), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 20, 0.5)), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 40, 0.5)), 0.6f);
    /**
     * Differs from destoryLv4 in order and spacing. The 0.0 circle is added first, and the floats
     * per group step by 0.15 (0.0, 0.15, 0.3, 0.45, 0.6) where the other levels use steps of 0.2.
     * The traced circles copy energyLv4's five with rotate speed -1. A final ring,
     * CircleXZArray(100, 30, 0.55), closes the list at 0.6.
     */
    public static final CompoundArray destoryLv5 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.3), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.15f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.21, 2, 2, -0.66666667f), 30).setPrintAtOnce(false).setRotateSpeedY(1), 0.3f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 36, 0.21, 2, 2, -0.66666667f), 30).setPrintAtOnce(false).setRotateSpeedY(1), 0.3f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 72, 0.21, 2, 2, -0.66666667f),  30).setPrintAtOnce(false).setRotateSpeedY(1), 0.3f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 108, 0.21, 2, 2, -0.66666667f),  30).setPrintAtOnce(false).setRotateSpeedY(1), 0.3f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 144, 0.21, 2, 2, -0.66666667f),  30).setPrintAtOnce(false).setRotateSpeedY(1), 0.3f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(-1).setTrace(new CircleXZArray(100, 0, 0.5)), 0.45f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(-1).setTrace(new CircleXZArray(100, 20, 0.5)), 0.45f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(-1).setTrace(new CircleXZArray(100, 40, 0.5)), 0.45f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(-1).setTrace(new CircleXZArray(100, 60, 0.5)), 0.45f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(-1).setTrace(new CircleXZArray(100, 80, 0.5)), 0.45f)
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.55), 20).setPrintAtOnce(true), 0.6f);
    /**
     * Plain reference copies. arcaneLv1or2, arcaneLv3 and arcaneLv4 are the very same objects as
     * energyLv2, energyLv3 and energyLv4, not duplicates. Any state held inside those objects is
     * therefore shared, and any edit to an energy definition also changes the matching arcane
     * level. Moving these lines above their targets would not compile, because a forward reference
     * by simple name inside a static initializer is an error.
     */
    public static final CompoundArray arcaneLv1or2 = energyLv2;
    public static final CompoundArray arcaneLv3 = energyLv3;
    public static final CompoundArray arcaneLv4 = energyLv4;
    /**
     * Built fresh instead of aliased. It is energyLv3 with small circles of first argument 40
     * instead of 30, followed by two extra layers. The first is a wide circle, CircleXZArray(150,
     * 0, 0.55), at 0.2. The second is a larger DWCircleXZArray(250, 0, 0.4, ...) with rotate speed
     * -1 at 0.8.
     */
    public static final CompoundArray arcaneLv5 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.2f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.3), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.21, 2, 2, -0.66666667f), 30).setPrintAtOnce(true).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 0, 0.5)), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 20, 0.5)), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 40, 0.5)), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(150, 0, 0.55), 20).setPrintAtOnce(true), 0.2f)
            .addArray(new SingleArray(new DWCircleXZArray(250, 0, 0.4, 2, 2, -0.66666667f), 30).setPrintAtOnce(true).setRotateSpeedY(-1), 0.8f);

    /**
     * Two circles that share the first two arguments (100, 30) and differ only in the third (0.45
     * and 0.35), both at 0.0. They are followed by a DWCircleXZArray whose last argument is -0.5
     * and whose SingleArray gets 9 rather than the 30 used in the energy levels, placed at 0.8.
     */
    public static final CompoundArray fireLv1or2 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.35), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.3, 2, 2, -0.5), 9).setPrintAtOnce(true).setRotateSpeedY(1), 0.8f);
    /**
     * Repeats fireLv1or2's circles. It moves the DWCircleXZArray from 0.8 to 0.3 and adds an
     * identical copy at 0.6 that differs only by setRotateAngle(60).
     */
    public static final CompoundArray fireLv3 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.35), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.3, 2, 2, -0.5), 9).setPrintAtOnce(true).setRotateSpeedY(1), 0.3f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.3, 2, 2, -0.5), 9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60), 0.6f);
    /**
     * Moves the first circle from 0.0 to 0.2 and places the two DWCircleXZArray copies at 0.4 and
     * 0.6. It adds a ring, CircleXZArray(100, 30, 0.52), at 0.6, then three layers at 0.8 that all
     * trace CircleXZArray(70, 0, 0.5). Each of those three layers receives its own new trace
     * instance, so they share no trace object.
     */
    public static final CompoundArray fireLv4 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.2f)
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.35), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.3, 2, 2, -0.5), 9).setPrintAtOnce(true).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.3, 2, 2, -0.5), 9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.52), 20).setPrintAtOnce(true), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(60, 0, 0.16), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 0.5)), 0.8f)
            .addArray(new SingleArray(new CircleXZArray(60, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 0.5)), 0.8f)
            .addArray(new SingleArray(new DWCircleXZArray(80, 0, 0.1, 2, 1.5f, 1.5f), 9).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 0.5)), 0.8f);

    /**
     * Same shape as fireLv1or2, with these differences: the second circle is (70, 0, 0.35), the
     * DWCircleXZArray uses 0.29 and 3.8 in place of 0.3 and 2, and that layer sits at 0.4 instead
     * of 0.8.
     */
    public static final CompoundArray iceLv1or2 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.35), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.29, 2, 3.8, -0.5), 9).setPrintAtOnce(true).setRotateSpeedY(1), 0.4f);
    /**
     * Mirrors fireLv3 using the ice layers: the same DWCircleXZArray appears twice, at 0.3 and at
     * 0.6, and only the second copy has setRotateAngle(60).
     */
    public static final CompoundArray iceLv3 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.35), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.29, 2, 3.8, -0.5), 9).setPrintAtOnce(true).setRotateSpeedY(1), 0.3f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.29, 2, 3.8, -0.5), 9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60), 0.6f);
    /**
     * Mirrors fireLv4 with ice arguments, but it has no CircleXZArray(100, 30, 0.52) ring. As a
     * result it has seven layers where fireLv4 has eight.
     */
    public static final CompoundArray iceLv4 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.2f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.35), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.29, 2, 3.8, -0.5), 9).setPrintAtOnce(true).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.29, 2, 3.8, -0.5), 9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(60, 0, 0.16), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 0.5)), 0.8f)
            .addArray(new SingleArray(new CircleXZArray(60, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 0.5)), 0.8f)
            .addArray(new SingleArray(new DWCircleXZArray(80, 0, 0.1, 2, 1.5f, 1.5f), 9).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 0.5)), 0.8f);

    /**
     * Uses the same two opening circles as iceLv1or2. The third layer is a rotating
     * SquareXZArray(150, 0, 0.35) with 9, instead of a DWCircleXZArray.
     */
    public static final CompoundArray thunderLv1or2 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.35), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new SquareXZArray(150, 0, 0.35), 9).setPrintAtOnce(true).setRotateSpeedY(1), 0.4f);
    /**
     * Doubles the square as fire and ice double their DWCircleXZArray, with copies at 0.3 and 0.6.
     * Here the second copy is offset by setRotateAngle(45) instead of 60.
     */
    public static final CompoundArray thunderLv3 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.35), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new SquareXZArray(150, 0, 0.35), 9).setPrintAtOnce(true).setRotateSpeedY(1), 0.3f)
            .addArray(new SingleArray(new SquareXZArray(150, 0, 0.35), 9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(45), 0.6f);
    /**
     * Follows fireLv4's structure with squares in place of the DWCircleXZArray copies. Its extra
     * ring is CircleXZArray(100, 30, 0.6) at 0.8, where fireLv4 has 0.52 at 0.6. It ends with the
     * same three traced layers at 0.8.
     */
    public static final CompoundArray thunderLv4 = new CompoundArray()
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true), 0.2f)
            .addArray(new SingleArray(new CircleXZArray(70, 0, 0.35), 20).setPrintAtOnce(true), 0.0f)
            .addArray(new SingleArray(new SquareXZArray(150, 0, 0.35), 9).setPrintAtOnce(true).setRotateSpeedY(1), 0.4f)
            .addArray(new SingleArray(new SquareXZArray(150, 0, 0.35), 9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(45), 0.6f)
            .addArray(new SingleArray(new CircleXZArray(100, 30, 0.6), 20).setPrintAtOnce(true), 0.8f)
            .addArray(new SingleArray(new CircleXZArray(60, 0, 0.16), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 0.5)), 0.8f)
            .addArray(new SingleArray(new CircleXZArray(60, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 0.5)), 0.8f)
            .addArray(new SingleArray(new DWCircleXZArray(80, 0, 0.1, 2, 1.5f, 1.5f), 9).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 0.5)), 0.8f);

}
