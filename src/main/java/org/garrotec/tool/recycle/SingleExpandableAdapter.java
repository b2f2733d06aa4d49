/*
 * Extends ExpandableAdapter so that expanding a group collapses the previously expanded one,
 * tracking it in expandedPosition.
 */
package org.garrotec.tool.recycle;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 就是只能一次展開一個，例如之前有展開 G1，接著展開 G2，那 G1 會自動摺疊，如果要不自動摺疊，請使用 ExpandableAdapter
 *
 */

public abstract class SingleExpandableAdapter<G, T, VH extends RecyclerView.ViewHolder> extends ExpandableAdapter<G, T, VH>
{
    /**
     * -1 means no group is known to be expanded.
     */
    private int expandedPosition = -1;

    @Override
    public void collapseGroup(int groupPosition)
    {
        super.collapseGroup(groupPosition);
        if(groupPosition == expandedPosition)
        {
            expandedPosition = -1;
        }
    }

    @Override
    public boolean expandGroup(int groupPosition)
    {
        boolean isChange = super.expandGroup(groupPosition);
        if(isChange)
        {
            if(expandedPosition != -1 && groupPosition != expandedPosition)
            {
                // The overridden collapseGroup leaves expandedPosition unchanged here, since it
                // differs; the next line then records the new group.
                collapseGroup(expandedPosition);
            }
        }
        expandedPosition = groupPosition;
        return isChange;
    }
}
