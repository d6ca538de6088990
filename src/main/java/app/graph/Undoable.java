package app.graph;

/**
 * A recorded change that can be taken back and done again.
 */
public interface Undoable {
	void execute();
	void undo();
	void redo();
}
