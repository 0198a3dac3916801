/*
 * Checks the plugin's first and later starts. A missing config.yml is announced and written as a
 * byte-for-byte copy of the bundled resource, and an existing one is left alone. Every command
 * listed in plugin.yml turns away a player who holds no permissions.
 */
package tk.Evsator.EntityMaster;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class EnableTest extends ConsoleTest {
    @Test
    void enablingWritesTheDefaultConfigOnceAndGivesEveryCommandItsExecutor() throws Exception {
        File config = new File(plugins, "EntityMaster/config.yml");
        assertPrinted(console(), "[INFO] There was no config.yml found, it will be created now.",
                "[INFO] [EntityMaster] EntityMaster is enabled!");
        assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())),
                Files.readAllBytes(config.toPath()));

        // A hand-written config replaces the default. The second start must neither announce a new
        // file nor overwrite these bytes.
        Files.write(config.toPath(), "mountitemamount: 3\n".getBytes("UTF-8"));
        assertFalse(console().contains("[INFO] There was no config.yml found, it will be created now."));
        assertEquals("mountitemamount: 3\n", new String(Files.readAllBytes(config.toPath()), "UTF-8"));

        // Each declared command reaches its own executor, which checks EM.<command>.
        Map<String, Map<String, Object>> commands = new Yaml()
                .<Map<String, Map<String, Map<String, Object>>>>load(getClass().getResourceAsStream("/plugin.yml"))
                .get("commands");
        // bob joins without op or any permission, so each command should stop at its permission
        // check and answer exactly once.
        List<String> lines = new ArrayList<String>();
        lines.add("join bob");
        for (String command : commands.keySet()) {
            lines.add("bob /" + command);
        }
        List<String> told = new ArrayList<String>(console(lines.toArray(new String[0])));
        // Only lines sent to bob are kept. Their count must equal the number of commands, so no
        // command stays silent or answers twice.
        told.removeIf(line -> !line.startsWith("[bob]"));
        assertEquals(commands.size(), told.size());
        for (String line : told) {
            // Dots are removed before comparing, so an answer matches whether or not it ends with
            // a period.
            assertEquals("[bob] You don't have permission to do that", line.replace(".", ""));
        }
    }
}
