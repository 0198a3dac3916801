/*
 * Checks what the spawn commands build through SpawnTool: the order of the stack, where it is
 * placed, who rides or carries it, colon params with semicolons between them, clamped sizes and
 * colours, which of two clashing params wins, which names are refused, and how dropped items get a
 * material. Entity numbers count up in spawn order and args are spawned from last to first, so the
 * first arg gets the highest number and sits at the bottom.
 */
package tk.Evsator.EntityMaster;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class SpawnCommandsTest extends ConsoleTest {
    @Test
    void spawnitStacksTheArgsFromLastToFirstAtTheSender() throws Exception {
        // ann is #1, so "cow pig chicken" spawns chicken #2, pig #3 and cow #4, and each earlier
        // arg carries the next.
        assertPrinted(console("join ann", "op ann", "ann /spawnit cow pig chicken", "list"),
                "#2 CHICKEN 0.50 64.00 0.50 rides #3", "#3 PIG 0.50 64.00 0.50 rides #4 carries #2",
                "#4 COW 0.50 64.00 0.50 carries #3");
    }

    @Test
    void spawnandgrabPutsTheStackOnTheSender() throws Exception {
        // For "cow pig" the pig, #2, rides cow #3, and ann carries the cow.
        assertPrinted(console("join ann", "op ann", "ann /spawnandgrab cow pig", "list"),
                "#1 PLAYER ann 0.50 64.00 0.50 carries #3 op=true", "#3 COW 0.50 64.00 0.50 rides #1 carries #2");
    }

    @Test
    void spawnandridePutsTheSenderOnTop() throws Exception {
        // ann rides the pig, the last arg, which rides cow #3.
        assertPrinted(console("join ann", "op ann", "ann /spawnandride cow pig", "list"),
                "#1 PLAYER ann 0.50 64.00 0.50 rides #2 op=true", "#2 PIG 0.50 64.00 0.50 rides #3 carries #1");
    }

    @Test
    void spawnandbuildPutsTheStackBetweenTheRideAndTheSender() throws Exception {
        // Without a ride the command is refused. After ann rides pig #2, "cow sheep" gives sheep
        // #3 and cow #4: the pig carries the cow, the cow carries the sheep, and ann rides the
        // sheep.
        assertPrinted(console("join ann", "op ann", "ann /spawnandbuild cow", "ann /spawnandride pig",
                "ann /spawnandbuild cow sheep", "list"), "[ann] You must have a ride to do that!",
                "#1 PLAYER ann 0.50 64.00 0.50 rides #3 op=true", "#2 PIG 0.50 64.00 0.50 carries #4",
                "#4 COW 0.50 64.00 0.50 rides #2 carries #3");
    }

    /**
     * The target is pushed away first, so "at the player" shows in the position. It is named bat, so a spawned
     * args[0] would show as a fifth entity. A missing or offline target is answered first.
     */
    private List<String> atBat(String command) throws Exception {
        List<String> printed = console("join ann", "op ann", "join bat", "push 2 5 0 5", "tick", "ann /" + command,
                "ann /" + command + " zed cow", "ann /" + command + " bat cow pig", "list");
        assertPrinted(printed, "[ann] /" + command + " <player> <entity>[:params] ...", "[ann] zed is not online.");
        return printed;
    }

    @Test
    void spawnatplayerSpawnsTheStackAtTheNamedPlayer() throws Exception {
        // bat is #2 at 5.5 64 5.5 after the push, and pig #3 and cow #4 appear there. Exactly four
        // numbered lines exist, so neither "bat" nor the offline "zed cow" spawned anything, and
        // nothing rides or carries bat.
        List<String> printed = atBat("spawnatplayer");
        assertPrinted(printed, "#2 PLAYER bat 5.50 64.00 5.50", "#3 PIG 5.50 64.00 5.50 rides #4",
                "#4 COW 5.50 64.00 5.50 carries #3");
        assertEquals(4, printed.stream().filter(line -> line.startsWith("#")).count());
    }

    @Test
    void spawnplayergrabPutsTheStackOnTheNamedPlayer() throws Exception {
        // bat carries cow #4, the bottom of the stack, and the cow carries pig #3.
        assertPrinted(atBat("spawnplayergrab"), "#2 PLAYER bat 5.50 64.00 5.50 carries #4",
                "#4 COW 5.50 64.00 5.50 rides #2 carries #3");
    }

    @Test
    void spawnplayerridePutsTheNamedPlayerOnTop() throws Exception {
        // bat rides pig #3, the top of the stack, and the pig rides cow #4.
        assertPrinted(atBat("spawnplayerride"), "#2 PLAYER bat 5.50 64.00 5.50 rides #3",
                "#3 PIG 5.50 64.00 5.50 rides #4 carries #2");
    }

    @Test
    void paramsSetWhatTheyName() throws Exception {
        // Ten args give chicken #11 at the bottom up to zombie #2 on top. Each line shows the
        // fields its params set: enderman:DIRT;2 carries DIRT:2, and
        // horse:tamed;chest;saddled;gold gets owner ann, a chest, a saddle and GOLD_BARDING.
        // wolf:tamed is owned by ann too.
        assertPrinted(console("join ann", "op ann", "ann /spawnit chicken:baby creeper:charged enderman:DIRT;2 "
                + "horse:tamed;chest;saddled;gold pig:saddled;baby sheep:sheared skeleton:wither villager:librarian "
                + "wolf:tamed zombie:villager;baby", "list"),
                "#2 ZOMBIE 0.50 64.00 0.50 rides #3 baby=true villager=true",
                "#3 WOLF 0.50 64.00 0.50 rides #4 carries #2 owner=ann tamed=true",
                "#4 VILLAGER 0.50 64.00 0.50 rides #5 carries #3 profession=LIBRARIAN",
                "#5 SKELETON 0.50 64.00 0.50 rides #6 carries #4 skeletonType=WITHER",
                "#6 SHEEP 0.50 64.00 0.50 rides #7 carries #5 sheared=true",
                "#7 PIG 0.50 64.00 0.50 rides #8 carries #6 baby=true saddle=true",
                "#8 HORSE 0.50 64.00 0.50 rides #9 carries #7 armor=GOLD_BARDING:0 x1 carryingChest=true owner=ann "
                        + "saddle=SADDLE:0 x1 tamed=true",
                "#9 ENDERMAN 0.50 64.00 0.50 rides #10 carries #8 carriedMaterial=DIRT:2",
                "#10 CREEPER 0.50 64.00 0.50 rides #11 carries #9 powered=true",
                "#11 CHICKEN 0.50 64.00 0.50 carries #10 baby=true");
    }

    @Test
    void sizesAndWoolColoursAreClamped() throws Exception {
        // Slime sizes are held between 1 and 256, so magmacube:0 becomes 1 and slime:1000 becomes
        // 256. Wool colours outside the range also end at an end: sheep:20 gives BLACK and
        // sheep:-3 gives WHITE. ann carries the magma cube, #5.
        assertPrinted(console("join ann", "op ann", "ann /spawnandgrab magmacube:0 slime:1000 sheep:20 sheep:-3",
                "list"), "#2 SHEEP 0.50 64.00 0.50 rides #3 color=WHITE",
                "#3 SHEEP 0.50 64.00 0.50 rides #4 carries #2 color=BLACK",
                "#4 SLIME 0.50 64.00 0.50 rides #5 carries #3 size=256",
                "#5 MAGMA_CUBE 0.50 64.00 0.50 rides #1 carries #4 size=1");
    }

    @Test
    void theLaterParamWins() throws Exception {
        // Each arg carries two clashing params, and only the later one shows: MULE over donkey,
        // IRON_BARDING over diamond, RED_CAT over siamese, and LIME for sheep:3;5.
        assertPrinted(console("join ann", "op ann", "ann /spawnandgrab horse:donkey;mule;diamond;iron "
                + "ocelot:siamese;red sheep:3;5", "list"), "#2 SHEEP 0.50 64.00 0.50 rides #3 color=LIME",
                "#3 OCELOT 0.50 64.00 0.50 rides #4 carries #2 catType=RED_CAT",
                "#4 HORSE 0.50 64.00 0.50 rides #1 carries #3 armor=IRON_BARDING:0 x1 variant=MULE");
    }

    @Test
    void namesMapToTypesAndRefusedOrUnknownOnesAddNothing() throws Exception {
        List<String> printed = console("join ann", "op ann",
                "ann /spawnit magmacube ocelot irongolem arrow horse minecart nothing mushroomcow pigzombie wolf:5",
                "list");
        // #4 is the mushroomcow. The refused arrow and the unknown "nothing" take no number, and
        // their neighbours still link, for example iron golem #7 carries horse #6. wolf:5 adds no
        // field to the wolf line.
        assertPrinted(printed, "[ann] you may not spawn Arrow.", "#2 WOLF 0.50 64.00 0.50 rides #3",
                "#3 PIG_ZOMBIE 0.50 64.00 0.50 rides #4 carries #2", "#5 MINECART 0.50 64.00 0.50 rides #6 carries #4",
                "#6 HORSE 0.50 64.00 0.50 rides #7 carries #5", "#7 IRON_GOLEM 0.50 64.00 0.50 rides #8 carries #6",
                "#9 MAGMA_CUBE 0.50 64.00 0.50 carries #8");
        assertEquals(9, printed.stream().filter(line -> line.startsWith("#")).count());
    }

    @Test
    void droppedItemsNeedAKnownMaterialAndKeepTheChain() throws Exception {
        // Reading from pig #2 upward, droppeditem:35;300 becomes #3 with data 44, which is 300
        // less 256, and droppeditem:WOOL;14 becomes #4. Lowercase stone and a bare droppeditem
        // only print errors and add nothing, so cow #5 carries #4 directly.
        assertPrinted(console("join ann", "op ann", "ann /spawnit cow droppeditem droppeditem:stone droppeditem:WOOL;14 "
                + "droppeditem:35;300 pig", "list"),
                "[ann] \u00A7cItemname is not recognized! Try to use the block id.",
                "[ann] \u00A7cCan't spawn an droppeditem entity without any defined material!",
                "#3 DROPPED_ITEM 0.50 64.00 0.50 rides #4 carries #2 item=WOOL:44 x1",
                "#4 DROPPED_ITEM 0.50 64.00 0.50 rides #5 carries #3 item=WOOL:14 x1",
                "#5 COW 0.50 64.00 0.50 carries #4");
    }
}
