package com.selnolia.control.phone.module.dsp.dialog;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps a numeric DSP input valid while it is typed.
 */
public class EditTextUtils {

    /**
     * The allowed input: how many digits may follow the decimal point, and the range.
     */
    public static class ValueLimit {
        private final int decimals;
        private final double minValue;
        private final int maxValue;

        public ValueLimit(int decimals, double minValue, int maxValue) {
            this.decimals = decimals;
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        public int getDecimals() {
            return decimals;
        }

        public double getMinValue() {
            return minValue;
        }

        public int getMaxValue() {
            return maxValue;
        }
    }

    /**
     * Lets the field take only numbers with at most limit.getDecimals() digits after the point
     * (none for 0), a minus sign only when the minimum is negative, and no number above the
     * maximum. For example with (2, 0, 100) "12.34" is accepted, "12.345" and "101" are not.
     */
    public static void afterDotTwo(EditText editText, ValueLimit limit) {
        boolean signed = limit.getMinValue() < 0;
        editText.setInputType(InputType.TYPE_CLASS_NUMBER
                | (limit.getDecimals() > 0 ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0)
                | (signed ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
        final Pattern pattern = Pattern.compile((signed ? "-?" : "") + "\\d*"
                + (limit.getDecimals() > 0 ? "(\\.\\d{0," + limit.getDecimals() + "})?" : ""));
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                if (!pattern.matcher(result).matches()) {
                    return dest.subSequence(dstart, dend);
                }
                try {
                    if (!result.isEmpty() && !result.equals("-") && !result.equals(".")
                            && Double.parseDouble(result) > limit.getMaxValue()) {
                        return dest.subSequence(dstart, dend);
                    }
                } catch (NumberFormatException ignored) {
                }
                return null;
            }
        }});
    }
}
