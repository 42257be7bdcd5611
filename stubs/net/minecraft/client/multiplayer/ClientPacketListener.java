// Stand-in for Minecraft 1.20.1's ClientPacketListener (the host's): keeps the packets sent.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void m_104955_(Packet<?> packet) {
        sent.add(packet);
    }
}
