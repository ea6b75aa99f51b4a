/*
 * Starts the stub server in a child JVM when nothing answers on local port 80 yet, then blocks
 * until the port accepts connections or the child exits. Because the method is synchronized and
 * checks the port first, repeated calls from every test do nothing once the server is up.
 */
package com.torlerel.livevideocallaround;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the SDK server of stubs/ (stubs/SdkServer.java) as a child process, once, for the tests
 * and the start command; it stops with the JVM.
 */
public class SdkServerProcess {

    public static synchronized void start() throws Exception {
        if (listening()) {
            return;
        }
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/SdkServer.java")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .directory(new File(System.getProperty("user.dir")))
                .start();
        // The hook kills the child when the test JVM exits, so no server outlives the run.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls up to 300 times, 50 ms apart, which is about 15 s plus each 200 ms connect
        // attempt.
        for (int i = 0; i < 300 && !listening(); i++) {
            if (!server.isAlive()) {
                throw new IllegalStateException("the SDK server stopped: " + server.exitValue());
            }
            Thread.sleep(50);
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 80), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
