/*
 * Stand-in for the Meicam video SDK's NvsTimelineCaption (com.meicam.sdk, not served): a text laid
 * on a timeline between two points. Category 0 is a user's caption, 2 one of a theme.
 */
package com.meicam.sdk;

public class NvsTimelineCaption {
    String text;
    final long inPoint;
    final long outPoint;
    final int category;
    final int roleInTheme;
    float zValue;

    NvsTimelineCaption(String text, long inPoint, long outPoint, int category, int roleInTheme) {
        this.text = text;
        this.inPoint = inPoint;
        this.outPoint = outPoint;
        this.category = category;
        this.roleInTheme = roleInTheme;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public int getCategory() {
        return category;
    }

    public int getRoleInTheme() {
        return roleInTheme;
    }

    public float getZValue() {
        return zValue;
    }

    public void setZValue(float zValue) {
        this.zValue = zValue;
    }
}
