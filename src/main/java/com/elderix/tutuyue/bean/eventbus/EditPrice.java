package com.elderix.tutuyue.bean.eventbus;

/**
 * Posted when the price of a chat message has been changed; price is the new price as text.
 */
public class EditPrice {

    private String price;

    public EditPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
