package app.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Walks a fixed copy of a list of graph elements, so removals during the walk do not disturb it.
 */
public abstract class Cursor {
	final List items;
	private int index;

	Cursor( Collection items ) {
		this.items = new ArrayList( items );
	}

	public boolean isValid() {
		return index < items.size();
	}

	public void next() {
		index++;
	}

	public int size() {
		return items.size();
	}

	Object get() {
		return items.get( index );
	}
}
