/*
 * Places points on a circle of radius size in the XZ plane, with Y fixed at 0. Step t of cycle
 * steps sits at an angle of 360/cycle*t degrees.
 */
package com.syrizo.MagicWand.magic.magicarray.formula;

import com.syrizo.MagicWand.magic.magicarray.Formula;

public class CircleXZArray extends Formula {
    public CircleXZArray(int cycle, int deviation, double size) {
        super(cycle, deviation);
        this.size = size;
    }
    @Override
    public void setSize(double size){
        this.size = size;
    }
    @Override
    protected double Xformula(int t) {
        // With cycle 4 and t 1 the angle is 90 degrees, so X is about 0 and Z equals size.
        return size * Math.cos(Math.toRadians(360f/cycle*t)) ;
    }

    @Override
    protected double Yformula(int t) {
        return 0 ;
    }

    @Override
    protected double Zformula(int t) {
        return size * Math.sin(Math.toRadians(360f/cycle*t));
    }
}
