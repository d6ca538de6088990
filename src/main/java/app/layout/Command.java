package app.layout;

import app.graph.Undoable;

/**
 * Base class for commands that only support undo and redo; execute does nothing.
 */
abstract class Command implements Undoable {

		/**
		 * Does nothing; subclasses act only through undo and redo.
		 */
		public void execute() { }
		
	}
