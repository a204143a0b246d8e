/*
 * Stand-in for the push server that the app's native client (com.pellator.JNI, libjjhmessage)
 * connects to at push.example:81, which cannot be had here. Plain text lines: the client sends
 * "LOGIN <merchant code>", the server answers "OK" once the client is registered, then sends
 * "<code> <text>" for each message. One client per login id: a second
 * login with an id already connected sends "1 Other_on" to the earlier client and closes it.
 * A console line "<merchant code> <member login id> <money>" records a consumption at the business
 * stand-in and pushes "1 <text naming the member>" to that merchant's client.
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

public final class PushServer {

    public static final int PORT = 81;

    private final BusinessServer business;
    private final Map<String, Socket> clients = new HashMap<>();

    PushServer(BusinessServer business) {
        this.business = business;
    }

    final void start() throws IOException {
        ServerSocket server = new ServerSocket(PORT);
        Thread accepting = new Thread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    Thread serving = new Thread(() -> serve(client));
                    serving.setDaemon(true);
                    serving.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "push stand-in");
        accepting.setDaemon(true);
        accepting.start();
    }

    private void serve(Socket client) {
        String id = null;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String line = in.readLine();
            if (line != null && line.startsWith("LOGIN ")) {
                id = line.substring(6).trim();
                synchronized (clients) {
                    Socket earlier = clients.put(id, client);
                    if (earlier != null) {
                        try {
                            send(earlier, "1 Other_on");
                            earlier.close();
                        } catch (IOException e) {
                            // the earlier client was already gone
                        }
                    }
                    send(client, "OK");
                }
                while (in.readLine() != null) {
                    // the client sends nothing more; the loop ends when it closes the link
                }
            }
        } catch (IOException e) {
            // a dropped link ends this client
        }
        synchronized (clients) {
            if (id != null) {
                clients.remove(id, client);
            }
        }
        try {
            client.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private static void send(Socket client, String line) throws IOException {
        OutputStream out = client.getOutputStream();
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Carries out one console line and says what it did. */
    final String consume(String line) {
        String[] f = line.trim().split("\\s+");
        if (f.length != 3) {
            return "usage: <merchant code> <member login id> <money>";
        }
        BusinessServer.Merchant merchant = business.merchants.get(f[0]);
        if (merchant == null) {
            return "no merchant " + f[0];
        }
        BusinessServer.Member member = BusinessServer.member(merchant, f[1]);
        if (member == null) {
            return "no member " + f[1] + " at " + f[0];
        }
        BigDecimal money;
        try {
            money = new BigDecimal(f[2]);
        } catch (NumberFormatException e) {
            return "not an amount: " + f[2];
        }
        business.addRecord(merchant, "T" + System.currentTimeMillis(), member.loginId, money, LocalDateTime.now());
        String text = "会员" + member.nickname + "消费" + BusinessServer.money(money) + "元";
        synchronized (clients) {
            Socket client = clients.get(merchant.code);
            if (client == null) {
                return "recorded; " + merchant.code + " is not connected";
            }
            try {
                send(client, "1 " + text);
            } catch (IOException e) {
                return "recorded; the link to " + merchant.code + " failed";
            }
        }
        return "pushed to " + merchant.code + ": " + text;
    }

    /** Reads console lines until the reader ends. */
    final void console(Reader reader) {
        BufferedReader lines = new BufferedReader(reader);
        try {
            for (String line = lines.readLine(); line != null; line = lines.readLine()) {
                if (!line.isBlank()) {
                    System.out.println(consume(line));
                }
            }
        } catch (IOException e) {
            // console closed
        }
    }
}
