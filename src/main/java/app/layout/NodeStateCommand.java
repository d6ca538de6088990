package app.layout;

import app.graph.Edge;
import app.graph.Graph;

/**
 * Reverses an edge; undo and redo both reverse it again.
 */
class NodeStateCommand extends Command {

		Edge edge;
		Graph owner;

		NodeStateCommand( Graph owner, Edge edge ) {
			super();
			this.edge = edge;
			this.owner = owner;

		}

		/**
		 * Reversing an edge twice restores it, so undo and redo make the same call.
		 */
		public void undo() {
			owner.reverseEdge(edge);
		}

		public void redo() {
			owner.reverseEdge(edge);

		}

	}
