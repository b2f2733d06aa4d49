package org.garrotec.widget.card;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Holds the pending create, update, move and remove work for one card. execute is called
 * repeatedly until it returns true.
 */
public class CardAction {
	
	/**
	 * Flags are single bits OR-ed into actions, so several can be pending at once. INACTIVE means
	 * nothing is pending.
	 */
	public static final int INACTIVE = 0;
	public static final int CREATE = 1;
	public static final int UPDATE = 1<<1;
	public static final int MOVE = 1<<2;
	public static final int REMOVE = 1<<3;
	
	private View view = null;
	private int actions = INACTIVE;
	private int position;
	private int fromPosition;
	private int layoutPosition;
	//storing the show-up / hide animator
	private ObjectAnimator showAnimator = null;
	private ObjectAnimator hideAnimator = null;
	
	public CardAction(int position) {
		this.position = position;
		// fromPosition keeps the starting position. moveTo changes only position and
		// layoutPosition.
		this.fromPosition = position;
		this.layoutPosition = position;
	}
	
	
	public CardAction(View view , int position) {
		this.view = view;
		this.position = position;
		this.fromPosition = position;
		this.layoutPosition = position;
	}

	/**
	 * Returns a new instance on every call.
	 */
	public static CardAction obtain(int position){
		return new CardAction(position);
	}
	
	public int getPosition() {
		return position;
	}
	
	public int getFromPosition() {
		return fromPosition;
	}
	
	public CardAction create() {
		actions |= CREATE;
		return this;
	}
	
	public CardAction update() {
		actions |= UPDATE;
		return this;
	}
	
	public CardAction moveTo(int position) {
		actions |= MOVE;
		this.position = position;
		this.layoutPosition = position;
		return this;
	}
	
	public CardAction remove() {
		
		//in create & remove actions , no need to keep the actions
		if (view != null || !hasAction(CREATE)){
			actions |= REMOVE;
		}else {
			actions = INACTIVE;
		}
		// -1 is written into the layout params by execute, marking the card as gone.
		position = -1;
		return this;
	}
	
	/**
	 * Returns true once no work is left. While it returns false, this action stays attached to the
	 * view's layout params.
	 */
	public boolean execute(ActionDirector executer) {
		//we are finished
		if (actions == INACTIVE) return true;
		
		boolean result = true;
		
		//the view is not created yet
		if (view == null) {
			//create view or get recycle view
			if ((view = executer.createItem(fromPosition, layoutPosition)) ==  null){
				//no view created and we are done
				return true;
			}
	
			//a pending move keeps this action alive
			if (hasAction(MOVE)) {
				// The move runs on a later call, once the view exists.
				result = false;
			}
		}else {
			//update view
			if (hasAction(UPDATE)) {
				executer.updateItem(view,layoutPosition);
				removeAction(UPDATE);
			}
			//execute move action , update the layout
			if (hasAction(MOVE)) {
				// A failed move keeps MOVE set, so the next call retries it.
				if (! executer.moveItemTo(view,layoutPosition)){
					result = false;
				}else {
					removeAction(MOVE);
				}
			}
		}
		if (hasAction(CREATE)) {
			if (showAnimator == null) {
				showAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f,1f);
				showAnimator.setDuration(300).start();
				//not clear until the animator finish
				result = false;
			}else if ( !showAnimator.isRunning()){
				removeAction(CREATE);
			}else {
				result = false;
			}
		}
		if (hasAction(REMOVE)) {			
			if (hideAnimator == null) {
				// With a single value, the fade runs from the current alpha down to 0.
				hideAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f);
				hideAnimator.setDuration(300).start();
				//not clear until the animator finish
				result = false;
			}else if ( !hideAnimator.isRunning()) {
				//clear the view in action from the list
				executer.removeItem(view);
			}else {
				result = false;
			}
		}
		// The cast requires the view to carry CardAdapterView.LayoutParams.
		CardAdapterView.LayoutParams layoutParams = (CardAdapterView.LayoutParams) view.getLayoutParams();
		layoutParams.setPosition(position);
		//we finished this action , clear it.
		layoutParams.setAction(result ? null : this);
		return result;
	}
	
	private boolean hasAction(int action) {
		return (actions & action) != 0;
	}
	private void removeAction(int action) {
		actions = actions & ~action;
	}
}
