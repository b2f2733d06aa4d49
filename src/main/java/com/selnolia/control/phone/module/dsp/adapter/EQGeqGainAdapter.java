/*
 * Shows one column per graphic-EQ band, with a frequency label, a gain label and a vertical seek
 * bar, and writes gain changes straight into the bound EQGeqGainBean. The seek bar maps gain in
 * 0.1 dB steps onto progress 0 to 400, with 200 meaning 0 dB. Dragging updates the bean and the
 * label as the bar moves, but OnGainChangeListener is told only when the drag stops. Tapping the
 * gain label opens an EQValueEditDialog whose result moves the bar, updates the bean and also
 * notifies the listener.
 */
package com.selnolia.control.phone.module.dsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.dsp.bean.EQGeqGainBean;
import com.selnolia.control.phone.module.dsp.dialog.EQValueEditDialog;
import com.selnolia.control.phone.module.dsp.dialog.EditTextUtils;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class EQGeqGainAdapter extends BaseRecyclerAdapter<EQGeqGainBean, EQGeqGainAdapter.EQGeqGainViewHolder> {
  private Context context;
  private OnGainChangeListener onGainChangeListener;

  public EQGeqGainAdapter(Context context) {
    this.context = context;
  }

  static class EQGeqGainViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_gain;
    private VerticalSeekBar vs_gain;
    private TextView tv_freq;

    public EQGeqGainViewHolder(View itemView) {
      super(itemView);
      tv_gain = itemView.findViewById(R.id.tv_gain);
      vs_gain = itemView.findViewById(R.id.vs_gain);
      tv_freq = itemView.findViewById(R.id.tv_freq);
    }
  }

  @Override
  public EQGeqGainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new EQGeqGainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_eq_geq_gain, parent, false));
  }

  @Override
  public void onBindViewHolder(EQGeqGainViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    EQGeqGainBean item = getItem(position);
    double freq = item.getFreq();
    // Frequencies of 1000 or more are shown in k. For example 1000.0 becomes "1.0k" and then "1k"
    // on the next line, 63.0 becomes "63", and 12500.0 stays "12.5k".
    String freqStr = (freq >= 1000 ? ((freq / 1000) + "k") : ("" + freq));

    freqStr = (freqStr.endsWith(".0") || (freqStr.endsWith(".0k")) ? freqStr.replace(".0", "") : freqStr);
    holder.tv_freq.setText(freqStr);
    holder.tv_gain.setText(item.getGain() + "");
    // Gain -20 maps to 0, 0 maps to 200 and 20 maps to 400, so 3.5 dB gives 235. The cast
    // truncates, so -0.15 gives 198.5 and then 198.
    int progress = (int) (item.getGain() * 10 + 200);
    holder.vs_gain.setMax(400);
    holder.vs_gain.setProgress(progress);
    // A new listener is set on every bind, so the callbacks always write to the item most recently
    // bound to this holder.
    holder.vs_gain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only user drags are applied here. The setProgress calls in bind and in the dialog
        // callback report fromUser as false, so this branch ignores them.
        if (b) {
          // Reverses the bind mapping: progress 235 gives (235 - 200) / 10 = 3.5 dB.
          double gain = (i - 200) / 10d;
          item.setGain(gain);
          holder.tv_gain.setText(gain + "");
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Recomputes the gain from the final position before notifying, so the listener sees one
        // event per drag rather than one per step.
        double gain = (seekBar.getProgress() - 200) / 10d;
        item.setGain(gain);
        holder.tv_gain.setText(gain + "");
        if (onGainChangeListener != null) {
          onGainChangeListener.onGainChange();
        }
      }
    });
    holder.tv_gain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        new EQValueEditDialog(context, new EditTextUtils.ValueLimit(1, -20d, 20), new EQValueEditDialog.OnValueChangeListener() {
          @Override
          public void onValueChange(double value) {
            // Because this setProgress is not from the user, onProgressChanged skips it, and this
            // block updates the bean and the label itself.
            holder.vs_gain.setProgress((int) (value * 10 + 200));
            item.setGain(value);
            holder.tv_gain.setText(value + "");
            if (onGainChangeListener != null) {
              onGainChangeListener.onGainChange();
            }
          }
        }).setTitle(context.getString(R.string.gain)).setValue(item.getGain() + "").setUnit("dB").show();
      }
    });
  }

  public void setOnGainChangeListener(OnGainChangeListener onGainChangeListener) {
    this.onGainChangeListener = onGainChangeListener;
  }

  public interface OnGainChangeListener {
    void onGainChange();
  }
}
