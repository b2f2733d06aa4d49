/*
 * Recomputes a RecyclerView's contents on a worker thread and hands the adapter either the plain
 * new list or removed, added and changed ranges diffed against a snapshot of items around the
 * focused position. execute creates a ComparatorThread; one is tracked as running in last, and a
 * request made meanwhile waits in next, replacing any earlier waiting one. The thread posts a
 * ResultSetRunnable through the handler, which applies the result via onResult and then starts the
 * waiting request. After each update a CheckRunnable restores focus and registers for the
 * animator's finish callback, which releases a worker blocked in getScrapList.
 */
package org.garrotec.tool.recycle;

import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.garrotec.tool.Toolc;
import org.garrotec.tool.others.CancelledException;

public abstract class RecycleTaskX<K, P, T> implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener
{
    /**
     * Guards the handoff of last and next between execute and ResultSetRunnable.
     */
    private final Object LOCK = new Object();
    /**
     * Monitor for isAnimating: a worker waits on it in getScrapList and onAnimationsFinished
     * notifies it.
     */
    private final Object ANIM_LOCK = new Object();

    private RecyclerView list;
    private TaskAdapter<T> adapter;
    /**
     * Bound to the looper of the thread that constructs this task, so results and focus checks run
     * there.
     */
    private Handler handler = new Handler();
    /**
     * Half-width of the snapshot window around the focus, and the bound on how far compare
     * searches past its anchor.
     */
    private int maxVisibleItemCount;
    /**
     * last is the thread currently computing; next is the single request waiting for it to finish.
     */
    private ComparatorThread next = null, last = null;
    private long animDuration;
    private boolean isAnimating = false;

    public RecycleTaskX(RecyclerView list, TaskAdapter<T> adapter, int maxVisibleItemCount)
    {
        this.list = list;
        this.adapter = adapter;
        this.maxVisibleItemCount = maxVisibleItemCount;

        RecyclerView.ItemAnimator itemAnimator = list.getItemAnimator();
        // Upper bound on how long getScrapList waits for a running animation, e.g. four durations
        // of 100 ms give a 400 ms cap.
        animDuration = itemAnimator.getRemoveDuration() + itemAnimator.getChangeDuration() + itemAnimator.getMoveDuration() + itemAnimator.getAddDuration();
    }

    public void execute(P param)
    {
        execute(param, false);
    }

    public void executeImmediately(P param)
    {
        execute(param, true);
    }

    /**
     * An immediate request cancels the running thread and starts at once without a diff; a normal
     * one starts only when nothing is running.
     */
    public void execute(P param, boolean immediately)
    {
        synchronized(LOCK)
        {
            // doAnimation is the inverse of immediately, so immediate requests skip compare and
            // produce a plain list result.
            next = new ComparatorThread(param, !immediately);
            if(immediately)
            {
                if(last != null)
                {
                    // Cancelling first stops the old thread from posting its result, or removes
                    // one already posted.
                    last.cancel();
                }
                startNext();
            }
            else if(last == null)
            {
                // Otherwise the request stays in next until the running thread's ResultSetRunnable
                // starts it.
                startNext();
            }
        }
    }

    /**
     * Drops both the running and the waiting request, so no result is posted until execute is
     * called again.
     */
    public void cancel()
    {
        if(last != null)
        {
            last.cancel();
            last = null;
        }

        if(next != null)
        {
            next.cancel();
            next = null;
        }
    }

    protected abstract K getKey(T item);

    /**
     * With this default changedList stays empty, so only inserts and removals are reported unless
     * a subclass compares contents.
     */
    protected boolean isChanged(T left, T right)
    {
        return false;
    }

    /**
     * Called on the worker thread, before any cancellation check.
     */
    protected abstract List<T> getNewList(P param);

    /**
     * Runs on the worker thread: it first waits for the previous update's animation, then copies
     * items in the window [focus - maxVisibleItemCount, focus + maxVisibleItemCount) clipped to
     * the adapter's data size.
     */
    protected ScrapList<T> getScrapList()
    {
        synchronized(ANIM_LOCK)
        {
            // The wait ends on notify, on timeout, or early when cancel interrupts the thread; in
            // each case the snapshot is still taken.
            if(isAnimating)
            {
                try
                {
                    ANIM_LOCK.wait(animDuration);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }

        List<ItemPosition<T>> items = new ArrayList<>();

        int focusPosition = adapter.getFocusIndex();
        int itemCount = adapter.getDataSize();
        // Example: focus 10, maxVisibleItemCount 5, size 12 gives positions 5 to 11, seven items,
        // with centerIndex 5.
        int minPosition = Math.max(focusPosition - maxVisibleItemCount, 0);
        int maxPosition = Math.min(focusPosition + maxVisibleItemCount, itemCount);
        for(int position = minPosition; position < maxPosition; position++)
        {
            T item = adapter.getItem(position);
            items.add(new ItemPosition<>(item, position));
        }

        // With no focus (-1) the window starts at 0 and the first snapshot item becomes the
        // center.
        int centerIndex = focusPosition != -1 ? focusPosition - minPosition : 0;
        centerIndex = Toolc.minMax(centerIndex, 0, items.size() - 1); // for adapter 數量不一致

        return new ScrapList<>(items, centerIndex, focusPosition, itemCount, maxVisibleItemCount);
    }

    /**
     * Runs on the handler thread; for a result without animation, running animations are ended so
     * the new list appears without them.
     */
    protected void onResult(RecycleResult<T> result)
    {
        if(!result.isDoAnimation())
        {
            RecyclerView.ItemAnimator itemAnimator = list.getItemAnimator();
            if(itemAnimator.isRunning())
            {
                itemAnimator.endAnimations();
            }
        }

        // Focus is sampled before setList because the update can detach the focused view.
        boolean hasFocus = list.findFocus() != null;
        adapter.setList(result);
        // Set before CheckRunnable registers for the finish callback, which clears it again.
        isAnimating = true;
        handler.post(new CheckRunnable(result, hasFocus));
    }

    @Override
    public void onAnimationsFinished()
    {
        synchronized(ANIM_LOCK)
        {
            isAnimating = false;
            // Wakes a worker waiting in getScrapList so it can snapshot the settled list.
            ANIM_LOCK.notify();
        }
    }

    /**
     * Caller must hold LOCK and next must be non-null; the started thread becomes last.
     */
    private void startNext()
    {
        next.start();
        last = next;
        next = null;
    }

    private class CheckRunnable implements Runnable
    {

        private RecycleResult<T> result;
        private boolean isFocused;

        public CheckRunnable(RecycleResult<T> result, boolean isFocused)
        {
            this.result = result;
            this.isFocused = isFocused;
        }

        @Override
        public void run()
        {
            // Only restores focus when the list held it before the update and no attached child
            // still holds it.
            if(isFocused && isLossFocus())
            {
                if(!tryFocus())
                {
                    list.requestFocus();
                }
            }

            RecyclerView.ItemAnimator am = list.getItemAnimator();
            // isRunning with a listener calls onAnimationsFinished now if nothing animates, or
            // when the animations end.
            am.isRunning(RecycleTaskX.this);
        }

        /**
         * True when no child is focused, or when the focused child's holder has no adapter
         * position, as for a view being removed.
         */
        private boolean isLossFocus()
        {
            for(int i = 0; i < list.getChildCount(); i++)
            {
                View child = list.getChildAt(i);
                if(child.isFocused())
                {
                    RecyclerView.ViewHolder holder = list.getChildViewHolder(child);
                    return holder.getAdapterPosition() == RecyclerView.NO_POSITION;
                }
            }
            return true;
        }

        /**
         * Focuses the attached child whose adapter position equals the result's focus position;
         * false when there is none or it refuses focus.
         */
        private boolean tryFocus()
        {
            int focusPosition = result.getFocusPosition();
            if(focusPosition == RecyclerView.NO_POSITION)
            {
                return false;
            }

            for(int i = 0; i < list.getChildCount(); i++)
            {
                View child = list.getChildAt(i);
                if(focusPosition == list.getChildViewHolder(child).getAdapterPosition())
                {
                    return child.requestFocus();
                }
            }

            return false;
        }
    }

    private class ResultSetRunnable implements Runnable
    {
        private RecycleResult<T> result;
        private ComparatorThread thread;

        private ResultSetRunnable(RecycleResult<T> result, ComparatorThread thread)
        {
            this.result = result;
            this.thread = thread;
        }

        @Override
        public void run()
        {
            // The result is applied even if the thread was cancelled after posting, since cancel
            // could not remove an already running callback.
            onResult(result);

            synchronized(LOCK)
            {
                // A cancelled thread has already been replaced by execute or cancel, so only a
                // live one clears last and starts the waiting request.
                if(!thread.isCancelled())
                {
                    last = null;
                    if(next != null)
                    {
                        startNext();
                    }
                }
            }
        }
    }

    /**
     * Computes one request off the main thread; cancel is checked after the slow steps and once
     * more under the same monitor cancel uses.
     */
    private class ComparatorThread extends Thread
    {
        private P param;
        private ResultSetRunnable runnable = null;
        private boolean cancel = false;
        private boolean doAnimation;

        private ComparatorThread(P param, boolean doAnimation)
        {
            this.param = param;
            this.doAnimation = doAnimation;
        }

        boolean isCancelled()
        {
            return cancel;
        }

        @Override
        public void run()
        {
            try
            {
                doIt();
            }
            catch(CancelledException e)
            {
                // finish;
            }
        }

        private void doIt() throws CancelledException
        {
            List<T> newList = getNewList(param);
            checkCancel();

            // Without animation no snapshot is taken, so the thread never waits on ANIM_LOCK.
            RecycleResult<T> results = doAnimation ? compare(newList) : new RecycleResult<>(newList);
            // Sharing the monitor with cancel means either the check sees the flag, or the
            // runnable is assigned before cancel can remove it.
            synchronized(this)
            {
                checkCancel();

                runnable = new ResultSetRunnable(results, this);
                handler.post(runnable);
            }
        }

        /**
         * Removed ranges use old positions and added ranges new positions; from an anchor found in
         * both lists, it walks the snapshot forward then backward, matching each item by key in
         * order within maxVisibleItemCount of the anchor.
         */
        private RecycleResult<T> compare(List<T> newList)
        {
            List<PositionCount> removedRanges = new ArrayList<>();
            List<PositionCount> addedRanges = new ArrayList<>();
            List<Integer> changedList = new ArrayList<>();

            ScrapList<T> scrapList = getScrapList();
            List<ItemPosition<T>> scrapItems = scrapList.getItems();
            int newFocusIndex;

            // An empty snapshot adds the whole new list; an empty new list removes the whole old
            // one.
            if(scrapItems.isEmpty())
            {
                newFocusIndex = -1;
                if(!newList.isEmpty())
                {
                    addedRanges.add(new PositionCount(0, newList.size()));
                }
            }
            else
            {
                if(newList.isEmpty())
                {
                    removedRanges.add(new PositionCount(0, scrapList.getSize()));
                    newFocusIndex = -1;
                }
                else
                {
                    int focusIndex = scrapList.getFocusPosition();
                    newFocusIndex = Toolc.minMax(focusIndex, 0, adapter.getItemCount() - 1); // for Adapter 有時還沒有同步就打來這裡，造成 IndexOutOfBoundsException

                    Point centerIndex = findCenterIndex(scrapItems, newList, scrapList.getCenterIndex());
                    // No snapshot item exists in the new list, so the whole list is replaced.
                    if(centerIndex == null)
                    {
                        removedRanges.add(new PositionCount(0, scrapList.getSize()));
                        addedRanges.add(new PositionCount(0, newList.size()));
                    }
                    else
                    {
                        // x is the anchor's index in the snapshot, y its index in the new list.
                        int oldIndex = centerIndex.x;
                        int newIndex = centerIndex.y;
                        int half = scrapList.getMaxVisibleItemCount();

                        // Forward matches are searched only up to maxVisibleItemCount past the
                        // anchor's new index.
                        int lastIndex = Math.min(newIndex + half, newList.size());
                        newIndex++;
                        for(int i = oldIndex + 1; i < scrapItems.size(); i++)
                        {
                            ItemPosition<T> scrap = scrapItems.get(i);
                            T item = scrap.getItem();
                            K key = getKey(item);

                            boolean find = false;
                            int searchIndex = newIndex;
                            while(searchIndex < lastIndex)
                            {
                                T newItem = newList.get(searchIndex);
                                if(key.equals(getKey(newItem)))
                                {
                                    if(isChanged(item, newItem))
                                    {
                                        changedList.add(searchIndex);
                                    }

                                    // New items skipped before a match are insertions, e.g.
                                    // expecting index 3 and matching at 5 adds (3, 2) and moves on
                                    // to 6.
                                    if(searchIndex > newIndex)
                                    {
                                        addedRanges.add(new PositionCount(newIndex, searchIndex - newIndex));
                                    }
                                    find = true;
                                    newIndex = searchIndex + 1;
                                    break;
                                }
                                searchIndex++;
                            }

                            // A snapshot item with no match later in the range is removed at its
                            // old position.
                            if(!find)
                            {
                                removedRanges.add(new PositionCount(scrap.getPosition(), 1));
                            }
                        }

                        // Old items after the snapshot window were never compared, so they are all
                        // removed.
                        int lastPosition = scrapItems.get(scrapItems.size() - 1).getPosition() + 1;
                        if(lastPosition < scrapList.getSize())
                        {
                            removedRanges.add(new PositionCount(lastPosition, scrapList.getSize() - lastPosition));
                        }

                        // New items after the last match are all added.
                        if(newIndex < newList.size())
                        {
                            addedRanges.add(new PositionCount(newIndex, newList.size() - newIndex));
                        }

                        // The backward pass searches down from just before the anchor, no further
                        // than maxVisibleItemCount below it.
                        int firstIndex = Math.max(centerIndex.y - half, 0);
                        newIndex = centerIndex.y - 1;
                        for(int i = oldIndex - 1; i >= 0; i--)
                        {
                            ItemPosition<T> scrap = scrapItems.get(i);
                            T item = scrap.getItem();
                            K key = getKey(item);

                            boolean find = false;
                            int searchIndex = newIndex;
                            while(searchIndex >= firstIndex)
                            {
                                T newItem = newList.get(searchIndex);
                                if(key.equals(getKey(newItem)))
                                {
                                    if(isChanged(item, newItem))
                                    {
                                        changedList.add(searchIndex);
                                    }

                                    // E.g. expecting index 4 and matching at 2 adds (3, 2) and
                                    // continues from 1.
                                    if(searchIndex < newIndex)
                                    {
                                        addedRanges.add(new PositionCount(searchIndex + 1, newIndex - searchIndex));
                                    }
                                    find = true;
                                    newIndex = searchIndex - 1;
                                    break;
                                }
                                searchIndex--;
                            }

                            if(!find)
                            {
                                removedRanges.add(new PositionCount(scrap.getPosition(), 1));
                            }
                        }

                        // Old items before the window were never compared and are removed.
                        int firstPosition = scrapItems.get(0).getPosition();
                        if(firstPosition > 0)
                        {
                            removedRanges.add(new PositionCount(0, firstPosition));
                        }

                        // New items from 0 up to the last unmatched index are added.
                        if(newIndex >= 0)
                        {
                            addedRanges.add(new PositionCount(0, newIndex + 1));
                        }
                    }
                }
            }

            removedRanges = merge(removedRanges);
            Collections.reverse(removedRanges); // 需反序，不然先移除前面的後面 position 又會位移
            addedRanges = merge(addedRanges);

            return new RecycleResult<>(newList, removedRanges, addedRanges, changedList, newFocusIndex);
        }

        /**
         * Tries the snapshot center first, then alternates outward left and right, e.g. center 2
         * of 5 tries 2, 1, 3, 0, 4; returns null when none of them appears in the new list.
         */
        private Point findCenterIndex(List<ItemPosition<T>> scrapItems, List<T> newList, int centerIndex)
        {
            int newIndex = find(scrapItems, newList, centerIndex);
            if(newIndex != -1)
            {
                return new Point(centerIndex, newIndex);
            }

            int half = Math.max(centerIndex, scrapItems.size() - centerIndex);
            for(int change = 0; change < half; change++)
            {
                int left = centerIndex - (change + 1);
                if(left >= 0)
                {
                    newIndex = find(scrapItems, newList, left);
                    if(newIndex != -1)
                    {
                        return new Point(left, newIndex);
                    }
                }

                int right = centerIndex + (change + 1);
                if(right < scrapItems.size())
                {
                    newIndex = find(scrapItems, newList, right);
                    if(newIndex != -1)
                    {
                        return new Point(right, newIndex);
                    }
                }
            }
            return null;
        }

        /**
         * Returns the first new-list index whose key equals the snapshot item's key, or -1; it
         * scans the whole new list, not a window.
         */
        private int find(List<ItemPosition<T>> scrapItems, List<T> newList, int index)
        {
            ItemPosition<T> item_ = scrapItems.get(index);
            K key = getKey(item_.getItem());
            for(int i = 0; i < newList.size(); i++)
            {
                if(key.equals(getKey(newList.get(i))))
                {
                    return i;
                }
            }

            return -1;
        }

        /**
         * Sorts by position and joins ranges that touch, e.g. (3, 1), (4, 2), (8, 1) become (3,
         * 3), (8, 1); overlapping ranges are not joined.
         */
        private List<PositionCount> merge(List<PositionCount> ranges)
        {
            Collections.sort(ranges, new Comparator<PositionCount>()
            {
                @Override
                public int compare(PositionCount t1, PositionCount t2)
                {
                    return t1.getPosition() - t2.getPosition();
                }
            });

            List<PositionCount> list = new ArrayList<>();

            for(int i = 0; i < ranges.size(); i++)
            {
                PositionCount range = ranges.get(i);
                int startSpan = range.getPosition();
                int spanCount = range.getCount();
                for(int j = i + 1; j < ranges.size(); j++)
                {
                    PositionCount next = ranges.get(j);
                    if(startSpan + spanCount == next.getPosition())
                    {
                        i = j;
                        spanCount += next.getCount();
                    }
                    else
                    {
                        break;
                    }
                }
                list.add(new PositionCount(startSpan, spanCount));
            }

            return list;
        }

        /**
         * Throwing unwinds doIt to run, which ends the thread quietly.
         */
        private void checkCancel() throws CancelledException
        {
            if(cancel)
            {
                throw new CancelledException();
            }
        }

        /**
         * The interrupt also cuts short a wait in getScrapList.
         */
        void cancel()
        {
            synchronized(this)
            {
                cancel = true;

                if(runnable != null)
                {
                    handler.removeCallbacks(runnable);
                }
                try
                {
                    interrupt();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
