// Stand-in for the distribution channel's SDK.
package lib.core.channel;

public final class GameSdk {

    public static final GameSdk INSTANCE = new GameSdk();

    public GameExitHandler exitHandler = new GameExitHandler();
}
