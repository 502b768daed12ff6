/*
 * A single-method callback that gets both counts together in one call.
 */
package history;

/**
 * Told the sizes of the undo and the redo history after each change, so the buttons can follow.
 */
public interface UndoRedoListener {
    void updateUndoRedo(int undoCount, int redoCount);
}
