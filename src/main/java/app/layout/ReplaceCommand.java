package app.layout;

import app.graph.Node;
import app.graph.NodeGroup;
import app.treeview.TreeGraphView;

/**
 * Swaps the parent node of a node group with the stored node;
 * undo and redo perform the same swap.
 */
class ReplaceCommand extends Command {
	Node previousNode;
	NodeGroup target;
	final TreeGraphView info;
	
	ReplaceCommand(
		Node previousNode,
		NodeGroup replacement,
		TreeGraphView graph )
	{
		this.previousNode = previousNode;
		this.target = replacement;
		this.info = graph;	
	}
	
	public void undo() {
		// The current parent is saved before the swap, so each call reverts the previous one and
		// redo can simply repeat undo.
		Node np = info.parentOf(target.firstNode());
		info.setParent(target, previousNode);
		previousNode = np;
	}
			
	public void redo() {
		undo();
	}
	
}
