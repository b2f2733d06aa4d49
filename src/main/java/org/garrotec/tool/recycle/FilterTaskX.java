/*
 * Builds a new item list on a background thread and diffs it against the current list into remove,
 * add and change positions for a RecyclerView. filter() records the request as next; it starts at
 * once if nothing is running or cancelPrevious is set, otherwise it waits, and a later request
 * replaces it. The worker loads, filters and sorts the list, diffs it against getScrapList() and
 * posts the result to the handler. It then blocks on WRITE_LOCK until onResult has run there,
 * after which ResultSetRunnable starts the pending request under LOCK.
 */
package org.garrotec.tool.recycle;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView 数据过滤，算法，适配过程
 */
@Deprecated
public abstract class FilterTaskX<K, P, T> {
	private final Object LOCK = new Object();
	private final Object WRITE_LOCK = new Object();
	private FilterSortComparator next = null;
	private FilterSortComparator last = null;
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * onResult and the hand-off to the next request run on that thread.
	 */
	private Handler handler = new Handler();

	public FilterTaskX() {
	}

	public void filter(P param) {
		filter(param, false, false);
	}
	public void filter(P param, boolean cancelPrevious, boolean anim) {
		synchronized (LOCK) {
			this.next = new FilterSortComparator(param, anim);
			if (cancelPrevious) {
				if (this.last != null) this.last.cancel();
				startNext();
			} else {
				// Without cancelPrevious a running worker keeps going, and this request is started
				// by ResultSetRunnable once that worker's result has been delivered.
				if (this.last == null) startNext();
			}
		}
	}

	protected abstract List<T> getNewList(P param);
	protected abstract List<T> getScrapList();
	protected abstract void onResult(FilterResult<T> result);

	protected abstract K getKey(T data);
	protected boolean isChanged(T oldData, T newData) {return false;}
	protected List<T> filter(List<T> newList) {return newList;}
	protected void sort(List<T> newList) {}
	protected int findFocusPosition(P param, List<T> newList) {return -1;}

	public void cancel() {
		if (this.last != null) {
			this.last.cancel();
			this.last = null;
		}
		if (this.next != null) {
			this.next.cancel();
			this.next = null;
		}
	}

	/**
	 * Callers hold LOCK and have just set next to a new worker.
	 */
	private void startNext() {
		this.next.start();
		this.last = this.next;
		this.next = null;
	}

	private class FilterSortComparator extends Thread {
		private P param;
		private boolean anim;
		private ResultSetRunnable runnable = null;

		private FilterSortComparator(P param, boolean anim) {
			this.param = param;
			this.anim = anim;
		}

		@Override
		public void run() {
			List<T> list = filter(getNewList(this.param));
			sort(list);

			synchronized (WRITE_LOCK) {
				List<T> datas = FilterTaskX.this.getScrapList();

				List<Integer> addList = new ArrayList<>();
				List<Integer> changedList = new ArrayList<>();
				List<Integer> removeList = new ArrayList<>();
				int index = 0;
				// Greedy in-order key match: old keys [A,B,C] and new [B,D,C] give B matched at
				// old 1 (old 0 removed, index 2), D unmatched (add new 1), C matched at old 2, so
				// remove [0], add [1].
				for (int i=0; i<list.size(); i++) {
					boolean ex = false;
					T news = list.get(i);
					K key = getKey(news);
					for (int n=index; n < datas.size(); n++) {
						T olds = datas.get(n);
						if (key.equals(FilterTaskX.this.getKey(olds))) {
							ex = true;
							// Changed positions are indices in the new list, while removed
							// positions are indices in the old list.
							if (FilterTaskX.this.isChanged(olds, news)) changedList.add(i);
							for (int m=index; m<n; m++) removeList.add(m);
							index = n+1;
							break;
						}
					}
					if (!ex) addList.add(i);
				}
				// Old items after the last match are all removed.
				for (int i=index; i<datas.size(); i++) removeList.add(i);
				// The entries were collected in ascending order, so reversing lets removals be
				// applied one by one without shifting positions still to be removed.
				Collections.reverse(removeList);

				int focusPostion = FilterTaskX.this.findFocusPosition(this.param, list);
				synchronized (this) {
					if (cancel) return;
					FilterResult<T> result = new FilterResult<>(list, removeList, addList, changedList, focusPostion, this.anim);

					this.runnable = new ResultSetRunnable(result);
					handler.post(this.runnable);
				}
				try {
					// Holding the worker here means the next worker reads getScrapList only after
					// onResult has applied this result.
					WRITE_LOCK.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		private boolean cancel = false;
		void cancel() {
			synchronized (this) {
				this.cancel = true;
				if(this.runnable != null) handler.removeCallbacks(this.runnable);
				try {
					this.interrupt();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private class ResultSetRunnable implements Runnable {
		private FilterResult<T> result;

		private ResultSetRunnable(FilterResult<T> result) {
			this.result = result;
		}

		@Override
		public void run() {
			onResult(result);
			synchronized (WRITE_LOCK) {
				WRITE_LOCK.notify();
			}

			synchronized (LOCK) {
				last = null;
				if (next != null) startNext();
			}
		}
	}
}
