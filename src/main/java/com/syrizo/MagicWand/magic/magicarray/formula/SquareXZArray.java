/*
 * Places points in the XZ plane, with Y at 0, by multiplying each trig value by its own absolute
 * value. Since cos squared plus sin squared is 1, |X|+|Z| always equals size, so points lie on a
 * square with its corners on the axes.
 */
package com.syrizo.MagicWand.magic.magicarray.formula;

import com.syrizo.MagicWand.magic.magicarray.Formula;

public class SquareXZArray extends Formula {
    public SquareXZArray(int cycle, int deviation, double size) {
        super(cycle, deviation);
        this.size = size;
    }

    @Override
    protected double Xformula(int t) {
        double sta=Math.toRadians(360f/cycle*t);
        // At 45 degrees both cos and sin are about 0.707, so X and Z are each about size/2.
        return size * Math.cos(sta)*Math.abs(Math.cos(sta));
    }

    @Override
    protected double Yformula(int t) {
        return 0;
    }

    @Override
    protected double Zformula(int t) {
        double sta=Math.toRadians(360f/cycle*t);
        return size * Math.sin(sta)*Math.abs(Math.sin(sta));
    }
}
