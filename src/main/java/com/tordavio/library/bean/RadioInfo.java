/*
 * Holds a frequency count and an array of frequency points. The count is stored separately, and
 * nothing here keeps it equal to the array's length.
 */
package com.tordavio.library.bean;

public class RadioInfo {

    int frqSum;
    Float[] frqPoint;


    public RadioInfo() {
    }

    public RadioInfo(int frqSum, Float[] frqPoint) {
        this.frqSum = frqSum;
        this.frqPoint = frqPoint;
    }

    public int getFrqSum() {
        return frqSum;
    }

    public void setFrqSum(int frqSum) {
        this.frqSum = frqSum;
    }

    public Float[] getFrqPoint() {
        return frqPoint;
    }

    public void setFrqPoint(Float[] frqPoint) {
        this.frqPoint = frqPoint;
    }
}
