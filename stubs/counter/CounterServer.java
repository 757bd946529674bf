/*
 * Stand-in for the game's usage counter server (a server that can't be had): it receives the UDP
 * datagrams that MGJ_Utils sends and prints each one.
 * Start: java stubs/counter/CounterServer.java [port]   (default 27960, MGJ_Config's port)
 */
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;

public class CounterServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 27960;
        try (DatagramSocket socket = new DatagramSocket(port)) {
            System.out.println("Counter server listening on UDP port " + port);
            byte[] buffer = new byte[2048];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                System.out.println(packet.getAddress().getHostAddress() + ":" + packet.getPort() + " -> "
                    + new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            }
        }
    }
}
