// Stand-in for a widget library's state host (renamed library internals): the active flag and the handlers it drives.
package widgets;

public final class StateHost {
    public final StateHandlers stateHandlers;
    public boolean active;

    public StateHost(StateHandlers stateHandlers) {
        this.stateHandlers = stateHandlers;
    }
}
