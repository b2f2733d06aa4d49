// Stand-in for MPAndroidChart 3.x: components.Legend, the legend's settings (the callers switch it off; the chart draws none).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        LINE
    }

    private LegendForm form = LegendForm.LINE;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
