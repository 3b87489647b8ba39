/*
 * Holds five int values, one per die, set only through the constructor and read through getters,
 * so an instance cannot change after it is built.
 */
package com.elderix.tutuyue.bean.socket;

/**
 * The five dice of a seat in the dice game, each 1 to 6.
 */
public class ShaiziResult {

    private int one;
    private int two;
    private int three;
    private int four;
    private int five;

    /**
     * The values are stored as given; nothing here checks the 1 to 6 range.
     */
    public ShaiziResult(int one, int two, int three, int four, int five) {
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
    }

    public int getOne() {
        return one;
    }

    public int getTwo() {
        return two;
    }

    public int getThree() {
        return three;
    }

    public int getFour() {
        return four;
    }

    public int getFive() {
        return five;
    }
}
