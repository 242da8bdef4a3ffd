/*
 * Runs the WMS that the tests ask at most once per JVM and waits until it answers. The launched
 * process is kept in a static field, so start calls from several test classes share it. Fetching
 * the SLD document serves as the readiness check.
 */
package org.n52.wmsclientcore;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Starts the WMS stand-in (stubs/wms/start.sh) on 127.0.0.1:8080 once per test run, unless one
 * answers there already, and stops it when the JVM ends.
 */
public final class LocalWms {

    public static final String URL = "http://127.0.0.1:8080/wms";

    private static Process process;

    private LocalWms() {
    }

    public static synchronized void start() throws IOException, InterruptedException {
        // start returns if this JVM already launched the process or if any server already answers
        // the probe, such as one started by hand.
        if (process != null || answers()) {
            return;
        }
        // The script's output and errors go together to a log file under target.
        process = new ProcessBuilder("bash", "stubs/wms/start.sh", "8080")
            .redirectOutput(new File("target/wms.log")).redirectErrorStream(true).start();
        // The shutdown hook ends the process when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls at most 100 times, 100 ms apart, about ten seconds; if the server never answers,
        // start still returns without an error.
        for (int i = 0; i < 100 && !answers(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean answers() {
        try {
            // Only HTTP 200 for the SLD document counts as ready; a refused connection raises
            // IOException and counts as not ready.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/CPS_SLD.xml").openConnection();
            return c.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }
}
