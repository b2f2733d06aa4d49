/*
 * Drives a RecyclerView with a two-level list of groups, where each expanded group's child items
 * appear as rows directly after the group's own row. The only stored state is mItems; flat adapter
 * positions are never stored but recomputed by walking it: getGroupPosition turns a group index
 * into a flat row, and getPositions turns a flat row back into a group and child index. Each
 * change edits mItems and then sends notify calls whose positions must match the rows before or
 * after the edit. Binding attaches a listener to each row that maps user events back through
 * getPositions to the registered group listeners.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.graphics.Point;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.ExpandableAdapter;
import org.garrotec.tool.recycle.FilterResult;
import org.garrotec.tool.recycle.PositionCount;
import org.garrotec.tool.recycle.RecycleResult;
import org.garrotec.tool.recycle.TaskAdapter;

/**
 * G is the group type and T the child type; subclasses bind rows through the protected
 * onBindViewHolder that receives group and child indices.
 */
public class MyExpandableAdapter<G,T,VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements TaskAdapter<G> {

    /**
     * One entry per group in display order; an entry's children count as rows only while its
     * isExpand flag is true.
     */
    private List<GroupItem> mItems = new ArrayList<>(0);
    private ExpandableAdapter.OnGroupItemClickListener onItemClickListener = null;
    private ExpandableAdapter.OnGroupItemLongClickListener onItemLongClickListener = null;
    private ExpandableAdapter.OnGroupItemFocusChangeListener onItemFocusChangeListener = null;
    private ExpandableAdapter.OnGroupItemKeyListener onItemKeyListener = null;

    /**
     * Flat adapter position of the row that last gained focus, -1 until any row has; inserts and
     * removals do not shift it.
     */
    private int focusPosition = -1;

    public MyExpandableAdapter(){}

    /**
     * No notify is needed here because the adapter cannot yet have observers; every group starts
     * collapsed with no children.
     */
    public MyExpandableAdapter(List<G> gs){
        mItems = new ArrayList<>(gs.size());
        for (G g : gs) {
            mItems.add(new GroupItem(g));
        }
    }

    public void setOnItemClickListener(ExpandableAdapter.OnGroupItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemFocusChangeListener(ExpandableAdapter.OnGroupItemFocusChangeListener onItemFocusChangeListener) {
        this.onItemFocusChangeListener = onItemFocusChangeListener;
    }

    public void setOnItemKeyListener(ExpandableAdapter.OnGroupItemKeyListener onItemKeyListener) {
        this.onItemKeyListener = onItemKeyListener;
    }

    public void setOnItemLongClickListener(ExpandableAdapter.OnGroupItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public List<GroupItem> getList() {
        return mItems;
    }

    /**
     * Rebuilds every group from scratch, so all expansion states and child lists are dropped
     * before the full refresh.
     */
    public void setGroups(List<G> gs){
        mItems = new ArrayList<>(gs.size());
        for (G g : gs) {
            mItems.add(new GroupItem(g));
        }
        notifyDataSetChanged();
    }

    /**
     * For an expanded group the old child rows are reported removed before setSubList, because
     * childCount must still return the old size; the new rows are then inserted at the same spot.
     * Example: A collapsed, B expanded with 2 children, setChild(1, three items) gives
     * flatPosition 1, removes 2 rows at 2 and inserts 3 rows at 2. A collapsed group shows no
     * children, so only the list is stored.
     */
    public void setChild(int groupPosition,List<T> list){
        GroupItem item = mItems.get(groupPosition);
        if (item.isExpand){//如果分组展开存在Child，首先删除现有的
            int flatPosition = getGroupPosition(groupPosition);
            if (!item.isChildEmpty()) {
                notifyItemRangeRemoved(flatPosition + 1, item.childCount());
            }
            item.setSubList(list);
            notifyItemRangeInserted(flatPosition + 1, item.childCount());
        }else {
            item.setSubList(list);
        }
    }

    private void setList(List<G> list){
        setGroup(list);
        notifyDataSetChanged();
    }

    @Override
    public void setList(RecycleResult<G> result) {
        // Collapsing every group first reports all child rows as removed, so afterwards the flat
        // list holds exactly one row per group and the result's positions apply directly to group
        // rows.
        for (int i = 0; i < mItems.size(); i++) {
            collapseGroup(i);
        }
        if (result.isDoAnimation()){
            setGroup(result.getList());
            //因为索引改变了，所以需要重新标记
            for (PositionCount positionCount : result.getRemovedPositions()) {
                notifyItemRangeRemoved(positionCount.getPosition(),positionCount.getCount());
            }
            for (PositionCount positionCount : result.getInsertedPositions()) {
                notifyItemRangeInserted(positionCount.getPosition(),positionCount.getCount());
            }
            for (Integer position : result.getChangedPositions()) {
                notifyItemChanged(position);
            }
        }else {
            // pre is read after the collapse, so it equals the current row count. Rows present in
            // both lists are marked changed and the difference is inserted or removed at the end.
            // Example: pre 5, size 3 marks rows 0 to 2 changed and removes 2 rows starting at 3.
            int pre = getGroupCount();
            setGroup(result.getList());
            int size = getGroupCount();
            if (size > pre) {
                notifyItemRangeChanged(0, pre);
                notifyItemRangeInserted(pre, size - pre);
            } else if (pre > size) {
                notifyItemRangeChanged(0, size);
                notifyItemRangeRemoved(size, pre - size);
            } else if (size > 0) {
                notifyItemRangeChanged(0, size);
            }
        }
    }

    private void setGroup(List<G> gs) {
        List<GroupItem> items = new ArrayList<>(gs.size());
        for (G g : gs) {
            items.add(new GroupItem(g));
        }
        mItems = items;
    }

    public void setList(FilterResult<G> filterResult) {
        // The position-by-position animation is used only when both the old and new lists have
        // groups; any other case falls through to a full rebuild and refresh.
        if (filterResult.isDoAnimation()){
            if (getGroupCount() > 0 && filterResult.getList().size() > 0) {
                for (int i = 0; i < mItems.size(); i++) {
                    collapseGroup(i);
                }
                List<G> list = filterResult.getList();
                mItems = new ArrayList<>(list.size());
                for (G g : list) {
                    mItems.add(new GroupItem(g));
                }
                for (Integer position : filterResult.getRemovedPositions()) {
                    notifyItemRemoved(position);
                }
                for (Integer position : filterResult.getInsertPositions()) {
                    notifyItemInserted(position);
                }
                for (Integer position : filterResult.getChangePositions()) {
                    notifyItemChanged(position);
                }
                return;
            }
        }
        setGroups(filterResult.getList());
    }

    /**
     * 折叠分组
     * @param groupIndex 分组
     */
    public void collapseGroup(int groupIndex){
        // Throws from List.get for an index outside mItems. Clearing the flag first does not move
        // the group's own row, since getGroupPosition counts only groups before it; the group row
        // is then refreshed so it can show its collapsed state.
        GroupItem item = mItems.get(groupIndex);
        if (item.isExpand) {
            item.isExpand = false;
            if (!item.isChildEmpty()) {
                int itemCount = item.childCount();
                int groupPosition = getGroupPosition(groupIndex);
                notifyItemRangeRemoved(groupPosition + 1, itemCount);
            }
            notifyItemChanged(getGroupPosition(groupIndex));
        }
    }

    /**
     * 展开分组
     * @param groupIndex 分组
     */
    public boolean expandGroup(int groupIndex){
        // Returns true only when child rows were actually inserted, so false for a group that was
        // already expanded or has no children.
        GroupItem item = mItems.get(groupIndex);
        boolean hasInserted = false;
        if (!item.isExpand) {
            item.isExpand = true;
            if (!item.isChildEmpty()) {
                int itemCount = item.childCount();
                int groupPosition = getGroupPosition(groupIndex);
                notifyItemRangeInserted(groupPosition + 1, itemCount);
                hasInserted = true;
            }
            notifyItemChanged(getGroupPosition(groupIndex));
        }
        return hasInserted;
    }

    /**
     * 根据分组位置获取实际位置（分组个数+对应分组下子类数量）
     * @param position 分组索引
     * @return 实际位置
     */
    public int getGroupPosition(int position){
        // Adds one row for each earlier group plus the children of each expanded one. Example: A
        // expanded with 3 children, B collapsed, C: getGroupPosition(2) is 1 + 3 + 1 = 5.
        int count = 0;
        for (int i = 0; i < position; i++) {
            count++;
            try{
                GroupItem item = mItems.get(i);
                if (item.isExpand) {
                    count += item.childCount();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return count;
    }

    public int getGroupCount(){
        return mItems.size();
    }

    public int getChildCount(int groupIndex){
        return mItems.get(groupIndex).childCount();
    }

    /**
     * Counts groups, not the flat rows that getItemCount reports.
     */
    @Override
    public int getDataSize() {
        return mItems.size();
    }

    @Override
    public G getItem(int position) {
        return mItems.get(position).group;
    }

    @Override
    public int getFocusIndex() {
        // Gives the group index of the last focused row, so focusing a child reports its parent
        // group; 0 when nothing has been focused.
        if (focusPosition == -1) {
            return 0;
        }else {
            return getPositions(focusPosition).x;
        }
    }

    public void addGroup(G group) {
        // A new group is appended collapsed, so its row lands at the old total row count; an empty
        // list gets a full refresh instead.
        int pre = getItemCount();
        mItems.add(new GroupItem(group));
        if (pre > 0) {
            notifyItemInserted(pre);
        }else {
            notifyDataSetChanged();
        }
    }

    public void addGroups(List<G> gs) {
        int pre = getItemCount();
        for (G g : gs) {
            mItems.add(new GroupItem(g));
        }
        if (pre > 0) {
            notifyItemRangeInserted(pre, gs.size());
        }else {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the group row and, when expanded, its child rows as one range starting at the
     * group's row.
     */
    public void removeGroup(int groupIndex){
        int index = getGroupPosition(groupIndex);
        GroupItem item = mItems.remove(groupIndex);
        if (item.isExpand) {
            notifyItemRangeRemoved(index, item.childCount() + 1);
        }else {
            notifyItemRemoved(index);
        }
    }

    /**
     * The group's own row sits at getGroupPosition, so child k is at that position plus k plus 1.
     * A collapsed group shows no child rows, so only the data changes.
     */
    public T removeChild(int groupIndex,int childIndex){
        GroupItem item = mItems.get(groupIndex);
        T removeChild = item.removeChild(childIndex);
        if (item.isExpand) {
            notifyItemRemoved(getGroupPosition(groupIndex) + childIndex + 1);
        }
        return removeChild;
    }

    public void updateGroup(int groupIndex){
        notifyItemChanged(getGroupPosition(groupIndex));
    }

    public void updateChild(int groupIndex,int childIndex){
        if (isGroupExpanded(groupIndex)) {
            notifyItemChanged(getGroupPosition(groupIndex) + childIndex + 1);
        }
    }

    /**
     * When expanded, one range covers the group row and all its children; otherwise only the group
     * row is refreshed.
     */
    public void updateGroupAndChild(int groupIndex){
        if (isGroupExpanded(groupIndex)) {
            notifyItemRangeChanged(getGroupPosition(groupIndex), getChildCount(groupIndex) + 1);
        }else {
            notifyItemChanged(getGroupPosition(groupIndex));
        }
    }

    /**
     * Walks every group on each call, so the cost grows with the number of groups.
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

    public boolean isGroupExpanded(int groupIndex){
        return mItems.get(groupIndex).isExpand;
    }

    public G getGroup(int groupIndex){
        return mItems.get(groupIndex).group;
    }

    /**
     * Builds a new list, so changing it leaves the adapter's groups untouched.
     */
    public List<G> getGroupList(){
        List<G> list = new ArrayList<>();
        for (int i = 0; i < getGroupCount(); i++) {
            list.add(getGroup(i));
        }
        return list;
    }

    public T getChild(int groupIndex,int childIndex){
        return mItems.get(groupIndex).getChild(childIndex);
    }

    /**
     * Returns the stored list itself, or null if setChild was never called; editing it directly
     * bypasses the notify calls.
     */
    public List<T> getChildList(int groupIndex){
        return mItems.get(groupIndex).getSubList();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The flat position is translated into group and child indices before the subclass binds
        // the row.
        Point point = getPositions(position);
        onBindViewHolder(holder,point.x,point.y);
    }

    /**
     * 根据实际位置获取分组位置及子类在该分组中位置（不展开的分组不会存在子类）
     * @param position 实际位置
     * @return 返回一个point 点 x为分组索引，y为子类在该分组中的索引，负数表示为此分组；位置超出范围时返回(0, -1)
     */
    public Point getPositions(int position){
        // count tracks how many rows have been passed. When ++count exceeds position, the position
        // is group i's own row; otherwise an expanded group's children are checked next. Example:
        // A expanded with 3 children, then B: position 2 gives count 1, then 1 + 3 > 2, so child 2
        // - 1 = 1 of group 0; position 4 passes A's four rows and lands on group 1 with child -1.
        int groupIndex = 0;
        int childIndex = -1;
        int count = 0;
        for (int i = 0; i < mItems.size(); i++) {
            GroupItem item = mItems.get(i);
            if (++count > position) {
                //第一种，位置就是分组本身
                groupIndex = i;
                break;
            }else if (item.isExpand) {
                //第二种，被包含在展开分组中
                if (count + item.childCount() > position) {
                    //第二种分组下的子类
                    groupIndex = i;
                    childIndex = position - count;
                    break;
                }
                count += item.childCount();
            }
        }
        return new Point(groupIndex, childIndex);
    }

    protected void onBindViewHolder(VH holder, int groupIndex, int childIndex){
        // One listener per bind replaces any listeners left on a recycled itemView, so events
        // always reach this holder.
        ItemListener listener = new ItemListener(holder);
        holder.itemView.setOnClickListener(listener);
        holder.itemView.setOnFocusChangeListener(listener);
        holder.itemView.setOnLongClickListener(listener);
        holder.itemView.setOnKeyListener(listener);
    }
    protected void onItemClick(View v,VH holder){
        if (onItemClickListener != null){
            // The position is read when the event fires and may be -1 while the layout is
            // changing; the range check skips such events.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition >= 0 && adapterPosition < getItemCount()) {
                Point point = getPositions(adapterPosition);
                onItemClickListener.onItemClick(v,adapterPosition,point.x,point.y);
            }
        }
    }

    protected boolean onItemLongClick(View v,VH holder){
        if (onItemLongClickListener != null){
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition >= 0 && adapterPosition < getItemCount()){
                Point point = getPositions(adapterPosition);
                return onItemLongClickListener.onItemLongClick(v, adapterPosition,point.x,point.y);
            }
        }
        return false;
    }
    protected void onItemFocusChange(View v,VH holder,boolean hasFoucus){
        // Focus is recorded even when no listener is set; losing focus leaves the stored position
        // as it was.
        int adapterPosition = holder.getAdapterPosition();
        if(hasFoucus){
            focusPosition = adapterPosition;
        }
        if (onItemFocusChangeListener != null){
            if (adapterPosition >= 0 && adapterPosition < getItemCount()) {
                Point point = getPositions(adapterPosition);
                onItemFocusChangeListener.onItemFocusChange(v, hasFoucus, adapterPosition, point.x, point.y);
            }
        }
    }

    protected boolean onItemKey(View v,VH holder,int key, KeyEvent event){
        if (onItemKeyListener != null) {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition >= 0 && adapterPosition < getItemCount()) {
                Point point = getPositions(adapterPosition);
                return onItemKeyListener.onItemKey(v,key,event, adapterPosition, point.x, point.y);
            }
        }
        return false;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
    /**
     * subList stays null until setChild supplies one; the adapter flips isExpand directly and
     * reports the row changes itself.
     */
    private class GroupItem {
        private boolean isExpand = false;
        private G group;
        private List<T> subList;

        private GroupItem(G group) {
            this.group = group;
        }

        public boolean isChildEmpty(){
            return subList == null || subList.isEmpty();
        }

        public int childCount(){
            return subList == null ? 0 : subList.size();
        }

        /**
         * Requires a child list set through setChild, since subList is read without a null check.
         */
        public T getChild(int index){
            return subList.get(index);
        }

        public T removeChild(int index){
            return subList.remove(index);
        }

        public void setSubList(List<T> list){
            subList = list;
        }

        public List<T> getSubList(){
            return subList;
        }
    }


    /**
     * Holding the holder instead of a position lets each event find the row's current position,
     * which stays right after rows move.
     */
    private class ItemListener implements View.OnClickListener, View.OnFocusChangeListener,
            View.OnLongClickListener,View.OnKeyListener{
        private VH holder;

        private ItemListener(VH holder){
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            onItemClick(v,holder);
        }

        @Override
        public boolean onLongClick(View v) {
            return onItemLongClick(v,holder);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            onItemFocusChange(v,holder,hasFocus);
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return onItemKey(v,holder,keyCode,event);
        }
    }
}
