/*
 * Drives the right-click mount and the left-click drive tool through console scripts and reads the
 * results from list output. Mounting takes items from the hand, and config.yml decides which item
 * and how many. Driving moves the ridden entity toward the rider's look on each tick, at a speed
 * set per type, and the blocks ahead decide whether it climbs, falls or stops. One test calls
 * EntityMaster.getClosestFace directly to check how a yaw picks one of eight faces.
 */
package tk.Evsator.EntityMaster;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.block.BlockFace;
import org.junit.jupiter.api.Test;

class MountAndDriveTest extends ConsoleTest {
    @Test
    void rightClickMountsAndPaysTheMountItem() throws Exception {
        // With EM.mount.Cow and two saddles, one right-click on cow #2 moves ann to the cow's
        // position at 2 64 0 and seats her. One saddle is left, so the default cost is one saddle.
        assertPrinted(console("join ann", "perm ann EM.mount.Cow", "spawn COW 2 64 0", "ann hold SADDLE 2",
                "ann rightclick 2", "list"), "#1 PLAYER ann 2.00 64.00 0.00 rides #2 itemInHand=SADDLE:0 x1");
    }

    @Test
    void rightClickLeavesAloneSneakersPigsHorsesRidersCarriersAndOtherItems() throws Exception {
        // bob's /spawnit gives #3 chicken riding #4 sheep, and then come #5 cow, #6 pig, #7 horse
        // and #8 cow. ann holds all the mount permissions, yet a stick, sneaking, the pig, the
        // horse and the sheep under the chicken all leave her standing with five saddles. Clicking
        // #8 seats her and costs one saddle. Her later click on the chicken, which itself rides,
        // changes nothing.
        assertPrinted(console("join ann", "join bob", "op bob", "bob /spawnit sheep chicken", "spawn COW 2 64 0",
                "spawn PIG 2 64 0", "spawn HORSE 2 64 0", "spawn COW 2 64 0", "perm ann EM.mount.Cow",
                "perm ann EM.mount.Pig", "perm ann EM.mount.EntityHorse", "perm ann EM.mount.Sheep",
                "perm ann EM.mount.Chicken", "ann hold STICK", "ann rightclick 5", "ann hold SADDLE 5", "ann sneak on",
                "ann rightclick 5", "ann sneak off", "ann rightclick 6", "ann rightclick 7", "ann rightclick 4",
                "list", "ann rightclick 8", "ann rightclick 3", "list"),
                "#1 PLAYER ann 0.50 64.00 0.50 itemInHand=SADDLE:0 x5 sneaking=false",
                "#1 PLAYER ann 2.00 64.00 0.00 rides #8 itemInHand=SADDLE:0 x4 sneaking=false",
                "#3 CHICKEN 0.50 64.00 0.50 rides #4");
    }

    @Test
    void theMountItemAndItsCostComeFromTheConfig() throws Exception {
        new File(plugins, "EntityMaster").mkdirs();
        Files.write(new File(plugins, "EntityMaster/config.yml").toPath(),
                "mountitemmaterial: 280\nmountitemamount: 3\n".getBytes("UTF-8"));
        // Once the config names another material and a cost of 3, nine saddles do nothing. Two of
        // the configured item get the "not enough" answer. Three mount ann and are all used up, so
        // her list line shows no item in hand.
        assertPrinted(console("join ann", "perm ann EM.mount.Cow", "spawn COW 2 64 0", "ann hold SADDLE 9",
                "ann rightclick 2", "list", "ann hold STICK 2", "ann rightclick 2", "ann hold STICK 3",
                "ann rightclick 2", "list"), "#1 PLAYER ann 0.50 64.00 0.50 itemInHand=SADDLE:0 x9",
                "[ann] You don't have enough of that item to mount that!", "#1 PLAYER ann 2.00 64.00 0.00 rides #2");
    }

    /**
     * ann rides a freshly spawned pig, #2, and holds the stick that the drive tests click with,
     * along with the permissions for driving a pig. Each driving test appends its own lines after
     * these.
     */
    private static final String[] RIDING_A_PIG = { "join ann", "perm ann EM.spawnandride", "perm ann EM.drive",
            "perm ann EM.drive.Pig", "ann hold STICK", "ann /spawnandride pig" };

    private List<String> riding(String... lines) throws Exception {
        List<String> all = new ArrayList<String>(Arrays.asList(RIDING_A_PIG));
        all.addAll(Arrays.asList(lines));
        return console(all.toArray(new String[0]));
    }

    @Test
    void aLeftClickWithTheDriveToolTurnsDrivingOnAndOff() throws Exception {
        // On: the look moves the pig on the next tick. Off: the next look and tick leave it where it is.
        assertEquals(2, riding("ann look 90 0", "ann click", "ann look 90 0", "tick", "list", "ann click",
                "ann look 90 0", "tick", "list").stream()
                .filter(line -> line.equals("#2 PIG 0.20 63.50 0.50 facing 90.0 0.0 carries #1 fallDistance=0.0"))
                .count());
    }

    @Test
    void steeringFollowsTheLookAtTheSpeedOfTheType() throws Exception {
        // For yaw 270 the minecart moves from x 0.50 to 1.20, a step of 0.7 against the pig's 0.3.
        // The last list expects the pig, which rides a cow, at the dragon's coordinates and with
        // the earlier pitch of -30. So the level look before that tick did not steer it.
        assertPrinted(console("join ann", "perm ann EM.spawnandride", "perm ann EM.drive", "perm ann EM.drive.*",
                "ann hold STICK", "ann /spawnandride minecart", "ann look 0 0", "ann click", "ann look 270 0", "tick",
                "list", "ann /spawnandride enderdragon", "ann look 270 -30", "tick", "list",
                "ann /spawnandride cow pig", "ann look 270 0", "tick", "list"),
                "#2 MINECART 1.20 63.50 0.50 facing 270.0 0.0 fallDistance=0.0",
                "#3 ENDER_DRAGON 1.81 63.85 0.50 facing 270.0 -30.0 fallDistance=0.0",
                "#4 PIG 1.81 63.85 0.50 facing 270.0 -30.0 rides #5 carries #1");
    }

    @Test
    void theBlockAheadAndTheOneAboveItSetTheVerticalSpeed() throws Exception {
        // Each case holds block lines and then the pig's expected y after one tick heading toward
        // positive z, from 0.5 to 0.8. With a type-8 block ahead the pig drops to 63.5. A type-1
        // block ahead lifts it to 64.5, whether the block above is empty or type 50. Two type-1
        // blocks stacked keep it at 64.0.
        String[][] cases = { { "block 0 64 1 8", "63.50" }, { "block 0 64 1 1", "64.50" },
                { "block 0 64 1 1", "block 0 65 1 50", "64.50" }, { "block 0 64 1 1", "block 0 65 1 1", "64.00" } };
        for (String[] blocks : cases) {
            // All but the last element are placed before driving starts. The last element is only
            // the expected y.
            List<String> lines = new ArrayList<String>(Arrays.asList(blocks).subList(0, blocks.length - 1));
            lines.addAll(Arrays.asList("ann look 0 0", "ann click", "ann look 0 0", "tick", "list"));
            assertPrinted(riding(lines.toArray(new String[0])),
                    "#2 PIG 0.50 " + blocks[blocks.length - 1] + " 0.80 carries #1 fallDistance=0.0");
        }
    }

    @Test
    void getClosestFaceRoundsTheYawToEightFacesAndWrapsAround() {
        // A yaw of 350 rounds to the nearest 45-degree step, 360, which gives SOUTH. -90, 810 and
        // -350 land on the same faces as 270, 90 and 10, so negative and multi-turn yaws wrap
        // modulo 360.
        float[] yaws = { 0, 45, 90, 135, 180, 225, 270, 315, 350, -90, 810, -350 };
        BlockFace[] faces = { BlockFace.SOUTH, BlockFace.SOUTH_WEST, BlockFace.WEST, BlockFace.NORTH_WEST,
                BlockFace.NORTH, BlockFace.NORTH_EAST, BlockFace.EAST, BlockFace.SOUTH_EAST, BlockFace.SOUTH,
                BlockFace.EAST, BlockFace.WEST, BlockFace.SOUTH };
        for (int n = 0; n < yaws.length; n++) {
            assertEquals(faces[n], EntityMaster.getClosestFace(yaws[n]), "yaw " + yaws[n]);
        }
    }

    @Test
    void aRiddenVehicleIsHeldBeforeTheRidersFirstMoveAndFreeAfterIt() throws Exception {
        // Before ann has moved, a push of 1 on x and a tick leave the pig at x 0.5. After her
        // look, the same push moves it to 1.5.
        assertPrinted(riding("push 2 1 0 0", "tick", "list", "ann look 0 0", "push 2 1 0 0", "tick", "list"),
                "#2 PIG 0.50 64.00 0.50 carries #1", "#2 PIG 1.50 64.00 0.50 carries #1");
    }
}
