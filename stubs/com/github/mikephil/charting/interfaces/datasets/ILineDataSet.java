// Stand-in for MPAndroidChart 3.x: interfaces.datasets.ILineDataSet, a line's data set as LineData sees it (entries and their range).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;

public interface ILineDataSet {
    int getEntryCount();

    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    YAxis.AxisDependency getAxisDependency();
}
