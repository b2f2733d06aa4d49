// Stand-in for MPAndroidChart 3.x: components.Description, the chart's description text (the callers only switch it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
