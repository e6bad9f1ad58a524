/*
 * Fetches network time by one SNTP exchange on a new background thread and posts the result to a
 * caller-supplied listener on the main thread. getDate starts the thread; queryTime reads the
 * server setting, sends one request, checks the reply and corrects the local clock by the measured
 * offset. readTimestamp and writeTimestamp convert between Java milliseconds and the 64-bit NTP
 * timestamp. Nothing is shared between calls, so concurrent calls run independently.
 */
package com.elratec.renretro;

import android.os.Handler;
import android.os.Looper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Network time over SNTP (RFC 4330). The server is the system property renretro.sntp.host (host[:port]), by default
 * time.google.com. The answer, or the error, comes back on the main thread.
 */
public final class SNTPClient {
    public interface Listener {
        void onTimeResponse(String rawDate, Date date, Exception ex);
    }

    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 5000;
    /**
     * Seconds between the NTP epoch (1900) and the Unix epoch (1970); the timestamp helpers add or
     * subtract this.
     */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private SNTPClient() {
    }

    /**
     * Each call starts its own thread. The time zone only affects the formatted raw string; the
     * Date is the same instant whatever the zone. Any exception, including a timeout or a bad
     * port, reaches the listener as ex, with both other arguments null.
     */
    public static void getDate(final TimeZone timeZone, final Listener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Date date = new Date(queryTime());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                format.setTimeZone(timeZone);
                String raw = format.format(date);
                main.post(() -> listener.onTimeResponse(raw, date, null));
            } catch (Exception e) {
                main.post(() -> listener.onTimeResponse(null, null, e));
            }
        }, "SNTPClient").start();
    }

    private static long queryTime() throws Exception {
        String server = System.getProperty("renretro.sntp.host", "time.google.com");
        int port = NTP_PORT;
        // A colon at index 0 is not treated as a port separator. A port that is not a number
        // throws NumberFormatException, which is reported to the listener.
        int colon = server.lastIndexOf(':');
        if (colon > 0) {
            port = Integer.parseInt(server.substring(colon + 1));
            server = server.substring(0, colon);
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            // The 48-byte buffer is used for the request and is then overwritten by the reply.
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // version 3, client mode
            long requestTime = System.currentTimeMillis();
            // The server copies this transmit timestamp into the reply's originate field, read
            // back at offset 24.
            writeTimestamp(buffer, 40, requestTime);
            InetAddress address = InetAddress.getByName(server);
            socket.send(new DatagramPacket(buffer, buffer.length, address, port));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            int mode = buffer[0] & 0x7;
            int stratum = buffer[1] & 0xff;
            // Mode 4 is a server reply and 5 is broadcast. Stratum 0 or above 15 is rejected, so
            // the listener gets an exception instead of a time.
            if (mode != 4 && mode != 5) throw new IllegalStateException("not a server reply: mode " + mode);
            if (stratum == 0 || stratum > 15) throw new IllegalStateException("untrusted stratum " + stratum);
            long originate = readTimestamp(buffer, 24);
            long receive = readTimestamp(buffer, 32);
            long transmit = readTimestamp(buffer, 40);
            // Clock offset ((T2-T1)+(T3-T4))/2. For example, T1=1000, T2=1600, T3=1610 and T4=1100
            // give (600+510)/2=555, so the method returns 1100+555=1655.
            long offset = ((receive - originate) + (transmit - responseTime)) / 2;
            return responseTime + offset;
        }
    }

    private static long readTimestamp(byte[] b, int at) {
        long seconds = 0;
        long fraction = 0;
        // Big-endian 32.32 fixed point: whole seconds in the first four bytes, the fraction of
        // 2^32 in the last four. A fraction of 0x80000000 converts to 500 ms.
        for (int i = 0; i < 4; i++) seconds = (seconds << 8) | (b[at + i] & 0xff);
        for (int i = 4; i < 8; i++) fraction = (fraction << 8) | (b[at + i] & 0xff);
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L;
    }

    private static void writeTimestamp(byte[] b, int at, long millis) {
        long seconds = millis / 1000 + OFFSET_1900_TO_1970;
        // Inverse of readTimestamp: 500 ms becomes 500*2^32/1000 = 0x80000000. Bytes are written
        // from the lowest one upward while the value is shifted right.
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            b[at + i] = (byte) (seconds & 0xff);
            seconds >>= 8;
        }
        for (int i = 7; i >= 4; i--) {
            b[at + i] = (byte) (fraction & 0xff);
            fraction >>= 8;
        }
    }
}
