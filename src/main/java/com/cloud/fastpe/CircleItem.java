/*
 * Mutable holder pairing a text string with an integer number.
 */
package com.cloud.fastpe;

public final class CircleItem {
    public int number;
    public String text;

    public CircleItem(String text, int number) {
        this.number = number;
        this.text = text;
    }
}
