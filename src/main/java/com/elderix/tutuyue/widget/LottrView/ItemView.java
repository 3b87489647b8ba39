package com.elderix.tutuyue.widget.LottrView;

/**
 * One prize cell of the lottery panel. setFocus marks the cell the running light is on;
 * setSelect plays the cell's "won" effect.
 */
public interface ItemView {
    void setFocus(boolean isFocus);

    void setSelect();
}
