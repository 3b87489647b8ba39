/*
 * Read-only holder of seven sign-in flags, condition_one to condition_seven, one per day of the
 * week; with no setters or constructor, an unfilled field reads 0, the same as an unsigned day.
 */
package com.elderix.tutuyue.bean;

/**
 * The week of sign-in state. Each condition is 1 when that day is signed and 0 when not.
 */
public class MySignBean {

    /**
     * Stored as int, not boolean, so any value other than 0 or 1 passes through unchecked.
     */
    private int condition_one;
    private int condition_two;
    private int condition_three;
    private int condition_four;
    private int condition_five;
    private int condition_six;
    private int condition_seven;

    public int getCondition_one() {
        return condition_one;
    }

    public int getCondition_two() {
        return condition_two;
    }

    public int getCondition_three() {
        return condition_three;
    }

    public int getCondition_four() {
        return condition_four;
    }

    public int getCondition_five() {
        return condition_five;
    }

    public int getCondition_six() {
        return condition_six;
    }

    public int getCondition_seven() {
        return condition_seven;
    }
}
