package app.treeview;

/**
 * A change of a graph. Types: 0 node inserted, 1 node removed, 2 node's inner graph added,
 * 3 nodes moved (the target is the list of nodes, the owner the graph they left),
 * 10 and 11 begin and end of a batch, 12 and 13 begin and end of a selection batch.
 */
public class GraphEvent {
	private final Object owner;
	private final byte type;
	private final Object target;

	public GraphEvent(Object owner, byte type, Object target) {
		this.owner = owner;
		this.type = type;
		this.target = target;
	}

	public byte getType() {
		return type;
	}

	public Object getTarget() {
		return target;
	}

	public Object getOwner() {
		return owner;
	}
}
