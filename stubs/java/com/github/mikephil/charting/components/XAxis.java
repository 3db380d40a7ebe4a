// Stand-in for MPAndroidChart (com.github.mikephil.charting): the x axis, labelled by the x values of
// the chart data.
package com.github.mikephil.charting.components;

/**
 * Where the x labels go and how much room is kept between them.
 */
public class XAxis extends AxisBase {

    /**
     * Side of the chart that carries the x labels.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private int spaceBetweenLabels = 4;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /**
     * Sets the least room, in characters, between two x labels; labels that would crowd closer are
     * skipped.
     */
    public void setSpaceBetweenLabels(int characters) {
        spaceBetweenLabels = characters;
    }

    public int getSpaceBetweenLabels() {
        return spaceBetweenLabels;
    }
}
