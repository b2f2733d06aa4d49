/*
 * Collects one numeric value in a dialog, showing its title, unit and allowed range. The fluent
 * setters must be called before the dialog is shown, because onCreate reads title, value and unit
 * only once. On confirm, the trimmed text is parsed, clamped to the ValueLimit bounds and passed
 * to the listener. The dialog closes on confirm or cancel, even when nothing was reported.
 */
package com.selnolia.control.phone.module.dsp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolia.control.phone.R;

public class EQValueEditDialog extends Dialog implements View.OnClickListener {

    private String title;
    private Context mActivity;
    private EditText etValue;
    private String value;
    private String unit;
    private OnValueChangeListener onValueChangeListener;
    /**
     * Supplies the min and max used for the range label, the clamp and the input setup.
     */
    private EditTextUtils.ValueLimit valueLimit;

    public EQValueEditDialog(Context activity, EditTextUtils.ValueLimit valueLimit, OnValueChangeListener onValueChangeListener) {
        super(activity, R.style.DefaultDialog);
        mActivity = activity;
        this.valueLimit = valueLimit;
        this.onValueChangeListener = onValueChangeListener;
        // Runs in the constructor so the window resizes for the soft keyboard before it is first
        // shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_eq_bottom_value_edit);
        Button confirm = findViewById(R.id.confirm);
        etValue = findViewById(R.id.value);
        etValue.setText(value);
        ((TextView)findViewById(R.id.tv_title)).setText(title);
        // A missing unit becomes "" so the range label never shows "null".
        if (unit == null){
            unit = "";
        }
        ((TextView)findViewById(R.id.tv_unit)).setText(unit);
        // Drops a trailing ".0" from whole numbers. For example, -12.0 shows as "-12", while 2.5
        // stays "2.5".
        String string = valueLimit.getMinValue() + "";
        if (string.endsWith(".0")){
            string = string.replace(".0","");
        }
        String maxValue = valueLimit.getMaxValue() + "";
        if (maxValue.endsWith(".0")){
            maxValue = maxValue.replace(".0","");
        }
        ((TextView)findViewById(R.id.tv_range)).setText(string+unit+" ~ "+maxValue+unit);
        findViewById(R.id.cancel).setOnClickListener(this);
        confirm.setOnClickListener(this);

        // Input limits for the field come from EditTextUtils using the same ValueLimit.
        EditTextUtils.afterDotTwo(etValue,valueLimit);
        etValue.requestFocus();
    }

    /**
     * Returns this so calls can be chained. It takes effect only if called before onCreate runs.
     */
    public EQValueEditDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public EQValueEditDialog setValue(String value) {
        this.value = value;
        return this;
    }

    public EQValueEditDialog setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.cancel) {
            dismiss();

        } else if (i == R.id.confirm) {
            String s = etValue.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                try {
                    double value = Double.parseDouble(s);
                    int maxValue = valueLimit.getMaxValue();
                    // Keeps the value within [min, max]. With min -12 and max 12, an entry of 15
                    // reports 12 and -20 reports -12.
                    double val = Math.min(Math.max(value, valueLimit.getMinValue()), maxValue);
                    onValueChangeListener.onValueChange(val);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }
            dismiss();
        }
    }

    public interface OnValueChangeListener{
        void onValueChange(double value);
    }
}
