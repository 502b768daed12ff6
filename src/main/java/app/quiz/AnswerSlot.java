/*
 * Immutable holder pairing a slot's index and label with an integer state.
 */
package app.quiz;

public final class AnswerSlot {

    public final int index;
    public final String label;
    public final int state;

    public AnswerSlot(int state, int index, String label) {
        this.label = label;
        this.state = state;
        this.index = index;
    }
}
