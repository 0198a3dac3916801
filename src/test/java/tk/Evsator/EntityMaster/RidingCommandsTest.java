/*
 * Exercises the riding commands through a player in the console script: /ride, /rideplayer with
 * /getoff, /grab, /grabplayer with /eject, /mountgrab, /breakmobtowers, /tamenear and /disco. Each
 * is checked through the messages sent to the player and the list of entities with their positions
 * and riding links. ann is made op, so permissions never block her.
 */
package tk.Evsator.EntityMaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class RidingCommandsTest extends ConsoleTest {
    @Test
    void rideMountsTheFirstFreeEntityNearby() throws Exception {
        // /ride seats ann on cow #3 at x 2 and moves her there, while pig #2 at x 9 stays
        // unridden.
        assertPrinted(console("join ann", "op ann", "spawn PIG 9 64 0", "spawn COW 2 64 0", "ann /ride", "list"),
                "#1 PLAYER ann 2.00 64.00 0.00 rides #3 op=true", "#2 PIG 9.00 64.00 0.00");
        // With an arrow and a cow both at x 2, /ride refuses and ann stays at her spawn point. The
        // command does not fall back to the cow.
        List<String> printed = console("join ann", "op ann", "spawn ARROW 2 64 0", "spawn COW 2 64 0", "ann /ride",
                "list");
        assertPrinted(printed, "[ann] You can't ride that.", "#1 PLAYER ann 0.50 64.00 0.50 op=true");
    }

    @Test
    void rideplayerRidesTheNamedPlayerAndGetoffLeaves() throws Exception {
        // Without a name ann gets the usage, and for zed the offline answer. For bob she rides #2.
        // A second try is refused because she already rides, and /getoff returns her to standing
        // at her own position.
        assertPrinted(console("join ann", "op ann", "join bob", "ann /rideplayer", "ann /rideplayer zed",
                "ann /rideplayer bob", "ann /rideplayer bob", "list", "ann /getoff", "list"),
                "[ann] /rideplayer <player>", "[ann] zed is not online.", "#1 PLAYER ann 0.50 64.00 0.50 rides #2 op=true",
                "[ann] You have already a ride. Use /getoff or [LEFT_SHIFT] to get off it.",
                "#1 PLAYER ann 0.50 64.00 0.50 op=true");
    }

    @Test
    void grabCarriesTheFirstRideableEntityButNotTheOwnRide() throws Exception {
        // ann rides pig #2, and cow #3 at 1 64 1 is grabbed and moved to her at 0.5 64 0.5. Her
        // own ride is not taken.
        assertPrinted(console("join ann", "op ann", "ann /spawnandride pig", "spawn COW 1 64 1", "ann /grab", "list"),
                "#1 PLAYER ann 0.50 64.00 0.50 rides #2 carries #3 op=true",
                "#3 COW 0.50 64.00 0.50 rides #1");
    }

    @Test
    void grabplayerCarriesTheNamedPlayerAndEjectDropsIt() throws Exception {
        // The usage and the offline answer come first. ann then carries bob, and /eject leaves
        // both players standing with no links.
        assertPrinted(console("join ann", "op ann", "join bob", "ann /grabplayer", "ann /grabplayer zed",
                "ann /grabplayer bob", "list", "ann /eject", "list"), "[ann] /grabplayer <player>",
                "[ann] zed is not online.", "#1 PLAYER ann 0.50 64.00 0.50 carries #2 op=true", "#1 PLAYER ann 0.50 64.00 0.50 op=true",
                "#2 PLAYER bob 0.50 64.00 0.50");
    }

    @Test
    void mountgrabCarriesTheRide() throws Exception {
        // Without a ride /mountgrab is refused. After /spawnandride pig, ann carries pig #2
        // instead of riding it.
        assertPrinted(console("join ann", "op ann", "ann /mountgrab", "ann /spawnandride pig", "ann /mountgrab",
                "list"), "[ann] You must have a ride to do that!", "#1 PLAYER ann 0.50 64.00 0.50 carries #2 op=true");
    }

    @Test
    void breakmobtowersTakesApartTheStacksWithinFiveBlocks() throws Exception {
        // bob is pushed 6 on x to 6.5. ann's own pig #3 and cow #4 come apart. bob's pig #5 and
        // cow #6, 6 blocks off, stay linked, which is just outside the 5-block box.
        assertPrinted(console("join ann", "op ann", "join bob", "push 2 6 0 0", "tick", "ann /spawnit cow pig",
                "ann /spawnatplayer bob cow pig", "ann /breakmobtowers", "list"),
                "#3 PIG 0.50 64.00 0.50", "#4 COW 0.50 64.00 0.50",
                "#5 PIG 6.50 64.00 0.50 rides #6", "#6 COW 6.50 64.00 0.50 carries #5");
    }

    @Test
    void tamenearTamesTheTameableMobsInTheCuboid() throws Exception {
        // ann stands at 0.5 64 0.5, so radius 4 reaches the wolf 2 away and the horse and ocelot
        // exactly 4 away on two axes. The wolf 5 away on x stays wild, and the sheep is not
        // tameable.
        List<String> printed = console("join ann", "op ann", "spawn WOLF 2.5 64 0.5", "spawn HORSE 0.5 68 -3.5",
                "spawn OCELOT -3.5 64 4.5", "spawn SHEEP 1 64 1", "spawn WOLF 5.5 64 0.5", "ann /tamenear",
                "ann /tamenear 4", "ann /tamenear x", "list");
        assertPrinted(printed, "[ann] Tamed all tameable mobs in a 8.0x8.0x8.0  cuboid around you!",
                "#2 WOLF 2.50 64.00 0.50 owner=ann tamed=true", "#3 HORSE 0.50 68.00 -3.50 owner=ann tamed=true",
                "#4 OCELOT -3.50 64.00 4.50 owner=ann tamed=true", "#5 SHEEP 1.00 64.00 1.00",
                "#6 WOLF 5.50 64.00 0.50", "[ann] x is not a valid radius.");
        // No radius and a bad one both show the usage.
        assertEquals(2, printed.stream().filter(line -> line.equals("[ann] /tamenear <radius>")).count());
    }

    @Test
    void discoRecoloursUntilItIsTurnedOffAndStopsItself() throws Exception {
        // The entities are numbered #2 to #7 in spawn order. /disco on 3 runs on ticks, and the
        // script turns it off and on twice, then finishes with a non-number.
        List<String> printed = console("join ann", "op ann", "spawn SHEEP 0.5 64 0.5", "spawn WOLF 0.5 64 0.5",
                "spawn VILLAGER 0.5 64 0.5", "spawn HORSE 0.5 64 0.5", "spawn OCELOT 0.5 64 0.5", "spawn COW 0.5 64 0.5",
                "ann /disco on 3", "list", "tick", "list", "ann /disco on 3", "ann /disco off", "tick 3",
                "ann /disco on 3", "ann /disco off", "tick 3", "ann /disco on x");
        // The plain sheep line comes from the list before the first tick, so nothing changes until
        // the task runs. The cow line carries no extra field.
        assertPrinted(printed, "#2 SHEEP 0.50 64.00 0.50", "#7 COW 0.50 64.00 0.50",
                "[ann] The disco-mode is still on, it might be stopping, wait for it to stop to enable it again.",
                "[ann] You stopped the disco! :(", "[ann] x is not an number!", "[ann] /disco on <ticks> | /disco off");
        // After one tick each of these types shows a changed field. Only the field's presence is
        // checked, not its value.
        for (String changed : new String[] { "#2 SHEEP 0.50 64.00 0.50 color=", "#3 WOLF 0.50 64.00 0.50 collarColor=",
                "#4 VILLAGER 0.50 64.00 0.50 profession=", "#5 HORSE 0.50 64.00 0.50 color=",
                "#6 OCELOT 0.50 64.00 0.50 catType=" }) {
            assertTrue(printed.stream().anyMatch(line -> line.startsWith(changed)), changed);
        }
        // After off, the task's next run cancels it, and on is taken again.
        assertEquals(1, printed.stream().filter(line -> line.contains("still on")).count());
    }
}
