// Stand-in for MPAndroidChart (com.github.mikephil.charting): the legend under the chart, one colour
// box and label per data set.
package com.github.mikephil.charting.components;

/**
 * Only its enabled flag and text settings are kept; the chart draws it.
 */
public class Legend extends ComponentBase {
}
