// Stand-in for the game engine's script event.
package lib.core.player.event;

public final class EventMessage<T> {

    public final String name;
    public final T value;
    public final String tag;

    public EventMessage(String name, T value, String tag) {
        this.name = name;
        this.value = value;
        this.tag = tag;
    }
}
