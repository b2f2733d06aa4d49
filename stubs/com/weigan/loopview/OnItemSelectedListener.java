// Stand-in for LoopView: OnItemSelectedListener, told the index the wheel settled on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
