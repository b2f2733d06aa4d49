/*
 * Specializes RecycleTaskX for tasks without a parameter: the type is Void, both execute methods
 * pass null, and the sealed getNewList(Void) delegates to the no-argument getNewList that
 * subclasses implement.
 */
package org.garrotec.tool.recycle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecycleTask<K, T> extends RecycleTaskX<K, Void, T> {
	public RecycleTask(RecyclerView recyclerView, TaskAdapter<T> adapter, int pageSize) {
		super(recyclerView, adapter, pageSize);
	}
	public void execute() {
		execute(null);
	}
	public void executeImmediately() {
		executeImmediately(null);
	}

	@Override
	protected final List<T> getNewList(Void param) {return getNewList();}
	protected abstract List<T> getNewList();
}
