/*
 * Places points around the origin in the XZ plane, with Y at 0. The radius at each angle comes
 * from getR, so the distance from the origin changes as the angle moves through the cycle.
 */
package com.syrizo.MagicWand.magic.magicarray.formula;

import com.syrizo.MagicWand.magic.magicarray.Formula;

public class PentagramXZArray extends Formula {

    public PentagramXZArray(int cycle, int deviation, double size) {
        super(cycle, deviation);
        this.size = size;
    }

    @Override
    protected double Xformula(int t) {
        double rt = 360f/cycle*t;
        return this.getR(rt) * Math.cos(Math.toRadians( rt));
    }

    @Override
    protected double Yformula(int t) {
        return 0;
    }

    @Override
    protected double Zformula(int t) {
        double rt = 360f/cycle*t;
        return this.getR(rt) * Math.sin(Math.toRadians( rt));
    }

    /**
     * Takes the angle in degrees. Since (3 sin t) squared runs from 0 to 9, the radius stays
     * between 10*size and 19*size: 10*size at 0 degrees and 19*size at 90.
     */
    protected double getR(double t) {
        double v=3*Math.sin(Math.toRadians(t));
        return (10+v*v)*this.size;
    }
}
