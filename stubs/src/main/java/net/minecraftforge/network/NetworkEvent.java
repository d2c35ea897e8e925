// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

public class NetworkEvent {

    /** What a message's consumer is told of the message's arrival: nothing, in the stand-in. */
    public static class Context {
    }
}
