package com.syrizo.MagicWand.magic.magicarray.formula;

import com.syrizo.MagicWand.magic.magicarray.Formula;

/**
 * Traces the sum of two circular motions in the XZ plane, with Y at 0. The main circle has radius
 * d1 and turns at rate w1. The second circle has radius d1/m and turns at w1/n.
 */
public class DWCircleXZArray extends Formula {

    double d1;//主半径
    double d2;//副半径
    double w1;//绕主半径速率
    double w2;//绕副半径旋转速率
    double m;//主半径缩小程度
    double n;//副半径旋转速率
    public DWCircleXZArray(int cycle, int deviation, double d1, double w1, double m, double n) {
        super(cycle, deviation);
        this.deviation = deviation;
        this.d1 = d1;
        this.w1 = w1;
        this.n = n;
        this.m=m;
        // Both values are derived here, so m and n of 0 give infinite values. For example, d1 4, m
        // 2, w1 2 and n 4 give d2 2 and w2 0.5.
        this.d2 = d1/m;
        this.w2 = w1/n;
    }

    @Override
    protected double Xformula(int t) {
        // At t 0 both cosines are 1, so X starts at d1+d2.
        return (d1*Math.cos(Math.toRadians(360f/cycle*t*w1)))+(d2*Math.cos(Math.toRadians(360f/cycle*t*w2))) ;
    }

    @Override
    protected double Yformula(int t) {
        return 0 ;
    }

    @Override
    protected double Zformula(int t) {
        return (d1*Math.sin(Math.toRadians(360f/cycle*t*w1)))+(d2*Math.sin(Math.toRadians(360f/cycle*t*w2)));
    }
}
