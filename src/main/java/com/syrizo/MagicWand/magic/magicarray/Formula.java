/*
 * Base for periodic particle paths. Subclasses supply the X, Y and Z formulas of a phase t, and
 * getX, getY and getZ turn a tick into t by adding the deviation and wrapping by cycle.
 */
package com.syrizo.MagicWand.magic.magicarray;

//会根据公式生成粒子位置的数组
public abstract class Formula {
	protected double size;//数组的大小
	protected int cycle=20;//公式的周期
	protected int deviation=0;//开始粒子的偏移量

	public Formula(int cycle,int deviation){//初始化周期和偏移
		this.cycle=cycle;
		this.deviation=deviation;
	}

	public Formula(){
	}

	public void setDeviation(int d){
		deviation=d;
	}

	public int getDeviation(){
		return deviation;
	}

	public void setCycle(int c){
		cycle=c;
	}

	public int getCycle(){
		return cycle;
	}

	public double getSize() {
		return size;
	}

	public void setSize(double size) {
		this.size = size;
	}

	//继承类需实现这些方法
	protected abstract double Xformula(int t);//x坐标公式
	protected abstract double Yformula(int t);//y坐标公式
	protected abstract double Zformula(int t);//z坐标公式


	//把当前t根据偏移量和周期加上后，根据公式返回坐标
	public double getX(int tick){
		int t=tick+deviation;
		// E.g. cycle 20, deviation 5 and tick 17 give 22 % 20 = 2. A negative sum stays negative
		// under Java's %, and cycle 0 throws ArithmeticException.
		t%=cycle;
		return this.Xformula(t);
	}

	public double getY(int tick){
		int t=tick+deviation;
		t%=cycle;
		return this.Yformula(t);
	}

	public double getZ(int tick){
		int t=tick+deviation;
		t%=cycle;
		return this.Zformula(t);
	}
}
