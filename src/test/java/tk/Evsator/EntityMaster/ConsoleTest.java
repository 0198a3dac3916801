/*
 * Boots StandInServer in each test's temporary plugins folder, types console lines into it, hands
 * back its output split into lines, and checks that expected lines appear. Every console call
 * starts a new server on the same folder, so a config written by one call is read by the next.
 */
package tk.Evsator.EntityMaster;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.io.TempDir;

/** Runs console lines on the stand-in server, as the start command does, and reads what it printed. */
abstract class ConsoleTest {
    @TempDir
    File plugins;

    /** Starts a server on the test's plugins folder, types the lines, stops it, and answers the printed lines. */
    List<String> console(String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        new StandInServer(plugins, new PrintStream(printed, true, "UTF-8"))
                .console(new BufferedReader(new StringReader(String.join("\n", lines))));
        return Arrays.asList(printed.toString("UTF-8").split("\n"));
    }

    /**
     * Order and extra lines are ignored, and a miss prints the whole output.
     */
    static void assertPrinted(List<String> printed, String... expected) {
        for (String line : expected) {
            assertTrue(printed.contains(line), "expected \"" + line + "\" in:\n" + String.join("\n", printed));
        }
    }
}
