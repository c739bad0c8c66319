/*
 * Mutable UiState made of public fields, eleven StateValue and five SlotValue, each null until
 * something assigns it.
 */
package unnamed;

public final class ViewState implements UiState
{
    public StateValue primaryState;
    public StateValue secondaryState;
    public SlotValue primarySlot;
    public SlotValue secondarySlot;
    public StateValue tertiaryState;
    public StateValue quaternaryState;
    public SlotValue tertiarySlot;
    public SlotValue quaternarySlot;
    public StateValue quinaryState;
    public StateValue senaryState;
    public StateValue septenaryState;
    public StateValue octonaryState;
    public StateValue nonaryState;
    public StateValue denaryState;
    public StateValue undenaryState;
    public SlotValue quinarySlot;
}
