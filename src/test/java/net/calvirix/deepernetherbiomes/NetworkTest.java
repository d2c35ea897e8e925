/*
 * Registers two message types on the shared PACKET_HANDLER and checks three things. Ids must
 * follow registration order, not send order. Each message must reach only its own consumer. A peer
 * with version "2" must be refused while "1" is accepted.
 */
package net.calvirix.deepernetherbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NetworkTest {

    record Ping(int value) {
    }

    record Move(int x, int z) {
    }

    @Test
    void messagesGetIdsInCallOrderAndReachTheirOwnConsumersAndOtherVersionsAreRefused() {
        List<Ping> pings = new ArrayList<>();
        List<Move> moves = new ArrayList<>();
        DeeperNetherBiomesMod.addNetworkMessage(Ping.class, (ping, buffer) -> buffer.writeInt(ping.value()), buffer -> new Ping(buffer.readInt()),
                (ping, context) -> pings.add(ping));
        DeeperNetherBiomesMod.addNetworkMessage(Move.class, (move, buffer) -> buffer.writeInt(move.x()).writeInt(move.z()),
                buffer -> new Move(buffer.readInt(), buffer.readInt()), (move, context) -> moves.add(move));

        // Move is sent first yet gets 1, and Ping is sent second and gets 0, because ids come from
        // the addNetworkMessage order above.
        assertEquals(1, DeeperNetherBiomesMod.PACKET_HANDLER.send(new Move(3, -4)));
        assertEquals(0, DeeperNetherBiomesMod.PACKET_HANDLER.send(new Ping(7)));
        // Each list holds one message, so neither consumer saw the other type.
        assertEquals(List.of(new Ping(7)), pings);
        assertEquals(List.of(new Move(3, -4)), moves);

        assertFalse(DeeperNetherBiomesMod.PACKET_HANDLER.acceptsPeerVersion("2"));
        assertTrue(DeeperNetherBiomesMod.PACKET_HANDLER.acceptsPeerVersion("1"));
    }
}
