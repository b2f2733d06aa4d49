/*
 * Flattens groups, each with an optional child list and an expanded flag, into RecyclerView rows:
 * a group takes one row and, when expanded, its children take the rows right after it.
 * getGroupPosition and getItemCount walk the groups and add up rows, and getPositions goes the
 * other way, mapping a row to a Point of group index and child index, where a child index of -1
 * means the group row itself. Expand, collapse, set, add and remove change GroupItem state and
 * send notify calls computed from these positions, so the order of changes and notifications
 * matters. Bound holders get an ItemListener that reports events to the optional listeners with
 * the row, group and child indices.
 */
package org.garrotec.tool.recycle;

import android.graphics.Point;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableAdapter<G, T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements TaskAdapter<G> {

    /**
     * Groups in display order; every row position is derived by walking this list, so each lookup
     * costs time in proportion to the number of groups.
     */
    private List<GroupItem> mItems = new ArrayList<>(0);

    private OnGroupItemClickListener onItemClickListener = null;

    private OnGroupItemLongClickListener onItemLongClickListener = null;

    private OnGroupItemFocusChangeListener onItemFocusChangeListener = null;

    private OnGroupItemKeyListener onItemKeyListener = null;

    /**
     * Row position (not group index) of the latest focus gain.
     */
    private int focusPosition = RecyclerView.NO_POSITION;

    public ExpandableAdapter() {
    }

    /**
     * Each group starts collapsed and without children.
     */
    public ExpandableAdapter(List<G> groups) {
        mItems = new ArrayList<>(groups.size());
        for (G group : groups) {
            mItems.add(new GroupItem(group));
        }
    }

    public void setOnItemClickListener(OnGroupItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemFocusChangeListener(OnGroupItemFocusChangeListener onItemFocusChangeListener) {
        this.onItemFocusChangeListener = onItemFocusChangeListener;
    }

    public void setOnItemKeyListener(OnGroupItemKeyListener onItemKeyListener) {
        this.onItemKeyListener = onItemKeyListener;
    }

    public void setOnItemLongClickListener(OnGroupItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Builds a new GroupItem for every group, so expansion state and child lists are dropped, then
     * refreshes everything.
     */
    public void setGroups(List<G> groups) {
        mItems = new ArrayList<>(groups.size());
        for (G group : groups) {
            mItems.add(new GroupItem(group));
        }
        notifyDataSetChanged();
    }

    /**
     * For an expanded group, the old child rows are removed and the new ones inserted at the same
     * place. The group's own row does not depend on its children, since only earlier groups count.
     * e.g. a group at row 3 going from 2 to 4 children sends remove(4,2) then insert(4,4). A
     * collapsed group only stores the list, which shows on the next expand.
     */
    public void setChild(int groupIndex, List<T> list) {
        GroupItem group = mItems.get(groupIndex);
        if (group.isExpand) {
            int oldGroupPosition = getGroupPosition(groupIndex);
            if (!group.isChildEmpty()) {
                notifyItemRangeRemoved(oldGroupPosition + 1, group.childCount());
            }
            group.setSubList(list);
            int newSubCount = group.childCount();
            notifyItemRangeInserted(oldGroupPosition + 1, newSubCount);
        } else {
            group.setSubList(list);
        }
    }

    private void setList(List<G> list) {
        setGroup(list);
        notifyDataSetChanged();
    }

    /**
     * Every group is collapsed first, with its child rows reported as removed, so that the
     * displayed rows are exactly the groups. The result's positions then act as group indices that
     * equal row positions. Collapsing in index order works because getGroupPosition sees the
     * earlier groups already collapsed.
     */
    @Override
    public void setList(RecycleResult<G> result) {
        for (int i = 0; i < mItems.size(); i++) {
            collapseGroup(i);
        }

        if (result.isDoAnimation()) {
            setGroup(result.getList());
            for (PositionCount positionCount : result.getRemovedPositions()) {
                notifyItemRangeRemoved(positionCount.getPosition(), positionCount.getCount());
            }
            for (PositionCount positionCount : result.getInsertedPositions()) {
                notifyItemRangeInserted(positionCount.getPosition(), positionCount.getCount());
            }
            for (int changeIndex : result.getChangedPositions()) {
                notifyItemChanged(changeIndex);
            }
        } else {
            // Same shared-prefix rule as the flat adapter, counted in groups; the new groups are
            // all collapsed, so group count equals row count here.
            int oldGroupCount = getGroupCount();
            setGroup(result.getList());
            int newGroupCount = getGroupCount();
            if (newGroupCount > oldGroupCount) {
                notifyItemRangeChanged(0, oldGroupCount);
                notifyItemRangeInserted(oldGroupCount, newGroupCount - oldGroupCount);
            } else if (oldGroupCount > newGroupCount) {
                notifyItemRangeChanged(0, newGroupCount);
                notifyItemRangeRemoved(newGroupCount, oldGroupCount - newGroupCount);
            } else if (newGroupCount > 0) {
                notifyItemRangeChanged(0, newGroupCount);
            }
        }
    }

    /**
     * Replaces the groups without notifying; callers send the notify, and the new items are
     * collapsed with no children.
     */
    private void setGroup(List<G> list) {
        ArrayList<GroupItem> items = new ArrayList<>(list.size());
        for (G group : list) {
            items.add(new GroupItem(group));
        }
        mItems = items;
    }

    /**
     * Animation needs the request plus a non-empty old and new group list. The old count is
     * checked before mItems is replaced, and groups are collapsed before the swap so that the
     * result's indices match row positions. The other path's setGroups rebuilds every group and
     * refreshes everything.
     */
    public void setList(FilterResult<G> result) {
        boolean doAnimation = result.isDoAnimation() && getGroupCount() > 0 && result.getList().size() > 0;
        if (doAnimation) {
            for (int i = 0; i < mItems.size(); i++) {
                collapseGroup(i);
            }
            List<G> list = result.getList();
            mItems = new ArrayList<>(list.size());
            for (G group : list) {
                mItems.add(new GroupItem(group));
            }
            for (int removeIndex : result.getRemovedPositions()) {
                notifyItemRemoved(removeIndex);
            }
            for (int insertIndex : result.getInsertPositions()) {
                notifyItemInserted(insertIndex);
            }
            for (int changeIndex : result.getChangePositions()) {
                notifyItemChanged(changeIndex);
            }
        } else {
            setGroups(result.getList());
        }
    }

    /**
     * Clearing the flag before the remove notify is fine, since a group's own row depends only on
     * earlier groups. The group row is then marked changed so it can redraw, and nothing happens
     * if the group is already collapsed.
     */
    public void collapseGroup(int groupIndex) {
        GroupItem groupItem = mItems.get(groupIndex);
        if (groupItem.isExpand) {
            groupItem.isExpand = false;
            if (!groupItem.isChildEmpty()) {
                notifyItemRangeRemoved(getGroupPosition(groupIndex) + 1, groupItem.childCount());
            }
            notifyItemChanged(getGroupPosition(groupIndex));
        }
    }

    /**
     * Returns true only if this call expanded the group and it has children; an already expanded
     * or childless group gives false.
     */
    public boolean expandGroup(int groupIndex) {
        GroupItem groupItem = mItems.get(groupIndex);
        boolean hasChild = false;
        if (!groupItem.isExpand) {
            groupItem.isExpand = true;
            if (!groupItem.isChildEmpty()) {
                notifyItemRangeInserted(getGroupPosition(groupIndex) + 1, groupItem.childCount());
                hasChild = true;
            }
            notifyItemChanged(getGroupPosition(groupIndex));
        }
        return hasChild;
    }

    /**
     * Each earlier group adds one row, plus its children if expanded. e.g. A expanded with 2
     * children, B collapsed: C sits at 1+2+1 = 4. A groupIndex equal to the group count gives the
     * total number of rows.
     */
    public int getGroupPosition(int groupIndex) {
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            position++;
            GroupItem item = mItems.get(i);
            if (item.isExpand) {
                position += item.childCount();
            }
        }
        return position;
    }

    public int getGroupCount() {
        return mItems.size();
    }

    public int getChildCount(int groupIndex) {
        return mItems.get(groupIndex).childCount();
    }

    @Override
    public int getDataSize() {
        return mItems.size();
    }

    @Override
    public G getItem(int position) {
        return mItems.get(position).group;
    }

    /**
     * Maps the focused row to its group, so a focused child reports its parent's index; the result
     * is 0 when the stored position is NO_POSITION.
     */
    @Override
    public int getFocusIndex() {
        if (focusPosition == RecyclerView.NO_POSITION) {
            return 0;
        }
        Point point = getPositions(focusPosition);
        return point.x;
    }

    /**
     * oldCount counts rows, so the new collapsed group's row goes at the end; an empty adapter
     * gets a full refresh instead.
     */
    public void addGroup(G group) {
        int oldCount = getItemCount();
        mItems.add(new GroupItem(group));
        if (oldCount > 0) {
            notifyItemInserted(oldCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The new groups are collapsed, so they add exactly groups.size() rows starting at the old row
     * count.
     */
    public void addGroups(List<G> groups) {
        int oldCount = getItemCount();
        for (G group : groups) {
            mItems.add(new GroupItem(group));
        }
        if (oldCount > 0) {
            notifyItemRangeInserted(oldCount, groups.size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The row is found before removal. An expanded group removes its children too, e.g. a group at
     * row 4 with 3 children removes 4 rows from 4.
     */
    public void removeGroup(int groupIndex) {
        int position = getGroupPosition(groupIndex);
        GroupItem removedGroup = mItems.remove(groupIndex);
        if (removedGroup.isExpand) {
            notifyItemRangeRemoved(position, removedGroup.childCount() + 1);
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * Needs a child list on the group. The child's row is the group row + 1 + childIndex, and only
     * an expanded group sends a notify.
     */
    public T removeChild(int groupIndex, int childIndex) {
        GroupItem group = mItems.get(groupIndex);
        T removed = group.removeChild(childIndex);
        if (group.isExpand) {
            notifyItemRemoved(getGroupPosition(groupIndex) + childIndex + 1);
        }
        return removed;
    }

    public void updateGroup(int groupIndex) {
        notifyItemChanged(getGroupPosition(groupIndex));
    }

    /**
     * Children of a collapsed group have no rows, so nothing is notified for them.
     */
    public void updateChild(int groupIndex, int childIndex) {
        if (isGroupExpanded(groupIndex)) {
            notifyItemChanged(getGroupPosition(groupIndex) + childIndex + 1);
        }
    }

    /**
     * Covers the group row plus all its child rows in one range when expanded.
     */
    public void updateGroupAndChild(int groupIndex) {
        if (isGroupExpanded(groupIndex)) {
            notifyItemRangeChanged(getGroupPosition(groupIndex), getChildCount(groupIndex) + 1);
        } else {
            notifyItemChanged(getGroupPosition(groupIndex));
        }
    }

    /**
     * Walks all groups on every call: one row per group plus the children of expanded groups.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (GroupItem item : mItems) {
            count++;
            if (item.isExpand) {
                count += item.childCount();
            }
        }
        return count;
    }

    public boolean isGroupExpanded(int groupIndex) {
        return mItems.get(groupIndex).isExpand;
    }

    public G getGroup(int groupIndex) {
        return mItems.get(groupIndex).group;
    }

    /**
     * Returns a new list of the group objects, so changing it leaves the adapter unchanged.
     */
    public List<G> getGroupList() {
        List<G> list = new ArrayList<>();
        for (int i = 0; i < getGroupCount(); i++) {
            list.add(getGroup(i));
        }
        return list;
    }

    public T getChild(int groupIndex, int childIndex) {
        return mItems.get(groupIndex).getChild(childIndex);
    }

    /**
     * Returns the list object stored by setChild, or null if none was set.
     */
    public List<T> getChildList(int groupIndex) {
        return mItems.get(groupIndex).getSubList();
    }

    /**
     * Turns the row into group and child indices for the overload that subclasses implement.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        Point point = getPositions(position);
        onBindViewHolder(holder, point.x, point.y);
    }

    /**
     * 将adapter位置转换为分组下标（x）和子项下标（y），y为-1表示分组本身
     */
    public Point getPositions(int position) {
        // currentCount counts rows up to and including group i's own row. If that passes position,
        // the row is the group; otherwise an expanded group's children cover the next childCount
        // rows. e.g. A expanded with 2 children, then B: row 2 gives (0,1) and row 3 gives (1,-1).
        // A row past the end gives (0,-1).
        int currentCount = 0;
        int groupPosition = 0;
        int childPosition = -1;
        for (int i = 0; i < mItems.size(); i++) {
            GroupItem item = mItems.get(i);
            currentCount++;
            if (currentCount > position) {
                groupPosition = i;
                break;
            } else {
                if (item.isExpand) {
                    if (item.childCount() + currentCount > position) {
                        groupPosition = i;
                        childPosition = position - currentCount;
                        break;
                    } else {
                        currentCount += item.childCount();
                    }
                }
            }
        }
        return new Point(groupPosition, childPosition);
    }

    /**
     * Subclasses override this to bind a group row (childIndex -1) or a child row, and call super
     * to keep the listeners.
     */
    protected void onBindViewHolder(VH holder, int groupIndex, int childIndex) {
        ItemListener itemListener = new ItemListener(holder);
        holder.itemView.setOnClickListener(itemListener);
        holder.itemView.setOnFocusChangeListener(itemListener);
        holder.itemView.setOnLongClickListener(itemListener);
        holder.itemView.setOnKeyListener(itemListener);
    }

    /**
     * Reads the holder's position at event time; NO_POSITION and rows past the end are dropped
     * before mapping.
     */
    protected void onItemClick(View view, VH holder) {
        if (onItemClickListener != null) {
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                Point point = getPositions(position);
                onItemClickListener.onItemClick(view, position, point.x, point.y);
            }
        }
    }

    protected boolean onItemLongClick(View view, VH holder) {
        if (onItemLongClickListener != null) {
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                Point point = getPositions(position);
                return onItemLongClickListener.onItemLongClick(view, position, point.x, point.y);
            }
        }
        return false;
    }

    /**
     * Any focus gain is recorded before the checks, even a -1 position, which getFocusIndex then
     * reports as 0.
     */
    protected void onItemFocusChange(View view, VH holder, boolean hasFocus) {
        int position = holder.getAdapterPosition();
        if (hasFocus) {
            focusPosition = position;
        }
        if (onItemFocusChangeListener != null && position >= 0 && position < getItemCount()) {
            Point point = getPositions(position);
            onItemFocusChangeListener.onItemFocusChange(view, hasFocus, position, point.x, point.y);
        }
    }

    protected boolean onItemKey(View view, VH holder, int keyCode, KeyEvent keyEvent) {
        if (onItemKeyListener != null) {
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                Point point = getPositions(position);
                return onItemKeyListener.onItemKey(view, keyCode, keyEvent, position, point.x, point.y);
            }
        }
        return false;
    }

    /**
     * subList stays null until setChild, and childCount and isChildEmpty treat null like an empty
     * list; getChild and removeChild need a list to be set.
     */
    private class GroupItem {
        private G group;

        private boolean isExpand = false;

        private List<T> subList;

        private GroupItem(G group) {
            this.group = group;
        }

        boolean isChildEmpty() {
            return subList == null || subList.isEmpty();
        }

        int childCount() {
            return subList == null ? 0 : subList.size();
        }

        T getChild(int index) {
            return subList.get(index);
        }

        T removeChild(int index) {
            return subList.remove(index);
        }

        void setSubList(List<T> subList) {
            this.subList = subList;
        }

        List<T> getSubList() {
            return subList;
        }
    }

    /**
     * Keeps the holder so each event reads its position when the event occurs.
     */
    private class ItemListener implements View.OnClickListener, View.OnFocusChangeListener, View.OnLongClickListener, View.OnKeyListener {

        private VH holder;

        private ItemListener(VH holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            ExpandableAdapter.this.onItemClick(v, holder);
        }

        @Override
        public boolean onLongClick(View v) {
            return ExpandableAdapter.this.onItemLongClick(v, holder);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            ExpandableAdapter.this.onItemFocusChange(v, holder, hasFocus);
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return ExpandableAdapter.this.onItemKey(v, holder, keyCode, event);
        }
    }

    /**
     * childIndex is -1 when the event comes from a group row.
     */
    public interface OnGroupItemClickListener {
        void onItemClick(View view, int position, int groupIndex, int childIndex);
    }

    public interface OnGroupItemFocusChangeListener {
        void onItemFocusChange(View view, boolean hasFocus, int position, int groupIndex, int childIndex);
    }

    public interface OnGroupItemLongClickListener {
        boolean onItemLongClick(View view, int position, int groupIndex, int childIndex);
    }

    public interface OnGroupItemKeyListener {
        boolean onItemKey(View view, int keyCode, KeyEvent event, int position, int groupIndex, int childIndex);
    }
}
