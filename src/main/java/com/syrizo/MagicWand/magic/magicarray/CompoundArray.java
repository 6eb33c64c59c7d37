/*
 * Holds an ordered list of SingleArray layers, each paired with a start time from 0 to 1. addArray
 * appends to both lists together and returns this for chaining, and callers read the pairs back by
 * index below getSize.
 */
package com.syrizo.MagicWand.magic.magicarray;

import java.util.ArrayList;

public class CompoundArray{

    private ArrayList<SingleArray> arrayList=new ArrayList<>();
    private ArrayList<Float> startTimeList=new ArrayList<>();

    public CompoundArray(){
    }

    public CompoundArray addArray(SingleArray array,float startTime){
        arrayList.add(array);
        // Out-of-range start times fall back to 0, e.g. 1.5 and -0.2 both store 0.
        if(startTime>1||startTime<0){
            startTimeList.add(0f);
        }else{
            startTimeList.add(startTime);
        }
        return this;
    }

    public SingleArray getSingleArray(int index){
        // An index at or past the end gives null here and 0 in getStartTime; a negative index
        // still throws from ArrayList.
        if(index<arrayList.size()){
            return arrayList.get(index);
        }else{
            return null;
        }
    }
    public Float getStartTime(int index){
        if(index<startTimeList.size()){
            return startTimeList.get(index);
        }else{
            return 0f;
        }
    }
    public int getSize(){
        if(arrayList.size()<=startTimeList.size()){
            return arrayList.size();
        }else{
            return startTimeList.size();
        }
    }

}
