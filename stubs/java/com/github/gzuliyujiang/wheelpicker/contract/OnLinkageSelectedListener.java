/*
 * Stand-in for the wheel picker's contract.OnLinkageSelectedListener, written from its callers:
 * the linked wheels call it with the item now selected in each of the three wheels (an item is
 * null when its wheel is empty) whenever the selection changes.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
