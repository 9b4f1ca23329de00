package drag;

/** The screen whose ItemTouchHelper drags the sort rows (SortActivity); DragTouchListener starts the drag there. */
public interface DragStartListener {
}
