/*
 * Base RecyclerView adapter that keeps a list of items, swaps it with matching change
 * notifications, and routes click, long-click, focus and key events from bound item views to
 * optional listeners. Binding attaches one ItemListener per holder, and it forwards each event to
 * a protected onItem method. That method looks up the holder's current adapter position, drops
 * out-of-range positions and hands the listener the whole list with that position. The listeners
 * are set only when super.onBindViewHolder runs.
 */
package com.selnolia.control.old.phone.base;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.garrotec.tool.recycle.FilterResult;

public abstract class BaseRecyclerAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Starts as an immutable empty list, so the count is 0. Lists passed in are held, not copied,
     * while add and addAll always build a fresh ArrayList copy.
     */
    private List<T> list = Collections.emptyList();
    private OnItemClickListener<T> onItemClickListener = null;
    private OnItemLongClickListener<T> onItemLongClickListener = null;
    private OnItemFocusChangeListener<T> onItemFocusChangeListener = null;
    private OnItemKeyListener<T> onItemKeyListener = null;

    public BaseRecyclerAdapter(){

    }

    public BaseRecyclerAdapter(List<T> list){
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setList(FilterResult<T> filterResult){
        // Item animations are used only when the filter asks for them and both the old and the new
        // list are non-empty; otherwise the whole data set is refreshed.
        boolean animation = filterResult.isDoAnimation() && list.size() > 0 && filterResult.getList().size() > 0;
        this.list = filterResult.getList();
        if(animation){
            // Notifications go out as removals, then inserts, then changes, using the positions
            // the filter result supplies.
            for (int i : filterResult.getRemovedPositions()) {
                notifyItemRemoved(i);
            }

            for (int i : filterResult.getInsertPositions()) {
                notifyItemInserted(i);
            }
            for (int i : filterResult.getChangePositions()) {
                notifyItemChanged(i);
            }
        }else{
            notifyDataSetChanged();
        }
    }

    public void add(T t){
        // The old count is the index of the appended item: with 3 items the new one is notified at
        // position 3. An empty adapter gets a full refresh instead.
        int lastItem = getItemCount();
        List<T> list = new ArrayList<>(getList());
        list.add(t);
        this.list = list;
        if(lastItem > 0){
            notifyItemInserted(lastItem);
        }else{
            notifyDataSetChanged();
        }
    }

    public void addAll(List<T> list){
        int lastItem = getItemCount();
        List<T> list2 = new ArrayList<>(getList());
        list2.addAll(list);
        this.list = list2;
        if(lastItem > 0){
            // Example: 3 items plus 2 new ones notify the range starting at 3 with count 2.
            notifyItemRangeInserted(lastItem,list.size());
        }else{
            notifyDataSetChanged();
        }
    }

    /**
     * The caller must notify the adapter after this, or the view keeps showing the old data.
     */
    public void setListWithoutRefresh(List<T> list){
        this.list = list;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener<T> onItemFocusChangeListener) {
        this.onItemFocusChangeListener = onItemFocusChangeListener;
    }

    public void setOnItemKeyListener(OnItemKeyListener<T> onItemKeyListener) {
        this.onItemKeyListener = onItemKeyListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Every bind installs a fresh listener for the holder, replacing the item view's previous
        // four listeners.
        ItemListener itemListener = new ItemListener(holder);
        holder.itemView.setOnClickListener(itemListener);
        holder.itemView.setOnFocusChangeListener(itemListener);
        holder.itemView.setOnLongClickListener(itemListener);
        holder.itemView.setOnKeyListener(itemListener);
    }

    @Override
    public int getItemCount() {
        // A null list, as left by setList(null), throws here and is reported as 0 items.
        try {
            return this.list.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    protected void onItemClick(View v, VH holder){
        if(null != onItemClickListener){
            // The position is read at event time, so it follows moves made since binding;
            // NO_POSITION (-1) or a position past the end drops the event.
            int position = holder.getAdapterPosition();
            if(position < 0 || position >= getItemCount()){
                return;
            }
            onItemClickListener.onItemClick(v,list,position);
        }
    }

    protected boolean onItemLongClick(View v, VH holder){
        // Returns false, so the long click is not consumed, when no listener is set or the
        // position is invalid.
        if(null != onItemLongClickListener){
            int position = holder.getAdapterPosition();
            if(position < 0 || position >= getItemCount()){
                return false;
            }
            return onItemLongClickListener.onItemLongClick(v,list,position);
        }
        return false;
    }

    protected void onItemFocusChange(View v, VH holder, boolean hasFocus){
        if(null != onItemFocusChangeListener){
            int position = holder.getAdapterPosition();
            if(position < 0 || position >= getItemCount()){
                return;
            }
            onItemFocusChangeListener.onItemFocusChange(v,hasFocus,list,position);
        }
    }

    protected boolean onItemKey(View v, VH holder, int keyCode, KeyEvent event){
        // Returning false lets the key event go on to other handlers when there is no listener or
        // no valid position.
        if(null != onItemKeyListener){
            int position = holder.getAdapterPosition();
            if(position < 0 || position >= getItemCount()){
                return false;
            }
            return onItemKeyListener.onItemKey(v,keyCode,event,list,position);
        }
        return false;
    }

    /**
     * One instance per bind holds the holder so each callback can resolve the holder's current
     * position.
     */
    private class ItemListener implements View.OnClickListener, View.OnFocusChangeListener, View.OnLongClickListener, View.OnKeyListener{

        private VH holder;

        private ItemListener(VH holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            BaseRecyclerAdapter.this.onItemClick(v,holder);
        }

        @Override
        public boolean onLongClick(View v) {
            return BaseRecyclerAdapter.this.onItemLongClick(v,holder);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            BaseRecyclerAdapter.this.onItemFocusChange(v,holder,hasFocus);
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return BaseRecyclerAdapter.this.onItemKey(v,holder,keyCode,event);
        }
    }

    public interface OnItemClickListener<T>{

        /**
         * 点击
         * @param view 点击的View
         * @param list 列表
         * @param position adapter position
         */
        void onItemClick(View view,List<T> list,int position);
    }


    public interface OnItemLongClickListener<T>{

        /**
         * 长按
         * @param view 长按的View
         * @param list 列表
         * @param position adapter position
         * @return true:该执行长按操作,false:不进行长按操作
         */
        boolean onItemLongClick(View view,List<T> list,int position);
    }

    public interface OnItemFocusChangeListener<T>{

        /**
         * 焦点改变
         * @param view 焦点改变的View
         * @param hasFucus 焦点,true:获取焦点,false:失去焦点
         * @param list 列表
         * @param position adapter position
         */
        void onItemFocusChange(View view,boolean hasFucus,List<T> list,int position);
    }

    public interface OnItemKeyListener<T>{
        /**
         * 按下按键
         * @param view 按下按键的View
         * @param keyCode 按键
         * @param keyEvent KeyEvent
         * @param list 列表
         * @param position adapter position
         * @return true:处理按键事件,false:不处理按键事件
         */
        boolean onItemKey(View view,int keyCode,KeyEvent keyEvent,List<T> list,int position);
    }
}
