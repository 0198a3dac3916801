/*
 * Picks a random value from fixed arrays and applies it to an entity: a dye color to a colorable
 * entity or a wolf collar, a cat type to an ocelot, a color and style to a horse, or a profession
 * to a villager. Each method builds its own Random and indexes an array with nextInt of that
 * array's length. Each method also catches any exception, so the caller never sees a failure; a
 * line is printed to standard output instead.
 */
package tk.Evsator.EntityMaster;

import java.util.Random;

import org.bukkit.DyeColor;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.material.Colorable;

public class ColorTool {
    /**
     * Sixteen dye colors, so nextInt(16) yields indices 0 to 15 and each color has an equal
     * chance.
     */
    public static final DyeColor[] dyeColors = new DyeColor[] { DyeColor.WHITE, DyeColor.ORANGE, DyeColor.MAGENTA,
            DyeColor.LIGHT_BLUE, DyeColor.YELLOW, DyeColor.LIME, DyeColor.PINK, DyeColor.GRAY, DyeColor.SILVER,
            DyeColor.CYAN, DyeColor.PURPLE, DyeColor.BLUE, DyeColor.BROWN, DyeColor.GREEN, DyeColor.RED, DyeColor.BLACK };
    /**
     * WHITE fills two of the eight slots, so nextInt(8) returns it with chance 2/8 and every other
     * color with 1/8.
     */
    public static final Horse.Color[] horseColors = new Horse.Color[] { Horse.Color.BLACK, Horse.Color.BROWN,
            Horse.Color.CHESTNUT, Horse.Color.CREAMY, Horse.Color.DARK_BROWN, Horse.Color.GRAY, Horse.Color.WHITE,
            Horse.Color.WHITE };
    public static final Horse.Style[] horseStyles = new Horse.Style[] { Horse.Style.BLACK_DOTS, Horse.Style.NONE,
            Horse.Style.WHITE, Horse.Style.WHITE_DOTS, Horse.Style.WHITEFIELD };
    public static final Villager.Profession[] villagerProfessions = new Villager.Profession[] {
            Villager.Profession.BLACKSMITH, Villager.Profession.BUTCHER, Villager.Profession.FARMER,
            Villager.Profession.LIBRARIAN, Villager.Profession.PRIEST };
    public static final Ocelot.Type[] ocelotTypes = new Ocelot.Type[] { Ocelot.Type.WILD_OCELOT, Ocelot.Type.RED_CAT,
            Ocelot.Type.SIAMESE_CAT, Ocelot.Type.BLACK_CAT };

    /**
     * The new color is drawn at random rather than taken in sequence, so it may equal the current
     * one.
     */
    public static void nextWoolColor(Colorable sheep) {
        try {
            Random r = new Random();
            sheep.setColor(dyeColors[r.nextInt(dyeColors.length)]);
        } catch (Exception e) {
            System.out.println("Error: A sheep could not change color");
        }
    }

    public static void nextCollarColor(Wolf wolf) {
        try {
            Random r = new Random();
            wolf.setCollarColor(dyeColors[r.nextInt(dyeColors.length)]);
        } catch (Exception e) {
            System.out.println("Error: A wolf could not change collarcolor");
        }
    }

    public static void nextOcelotColor(Ocelot ocelot) {
        try {
            Random r = new Random();
            ocelot.setCatType(ocelotTypes[r.nextInt(ocelotTypes.length)]);
        } catch (Exception e) {
            System.out.println("Error: A Ocelot could not change color");
        }
    }

    public static void nextHorseColor(Horse horse) {
        try {
            Random r = new Random();
            horse.setColor(horseColors[r.nextInt(horseColors.length)]);
            // Color and style are drawn independently from the same Random; if setColor throws,
            // the catch skips this line and the style stays unchanged.
            horse.setStyle(horseStyles[r.nextInt(horseStyles.length)]);
        } catch (Exception e) {
            System.out.println("Error: A horse could not change style or color");
        }
    }

    public static void nextVillagerProfession(Villager villager) {
        try {
            Random r = new Random();
            villager.setProfession(villagerProfessions[r.nextInt(villagerProfessions.length)]);
        } catch (Exception e) {
            System.out.println("Error: A villager could not change profession");
        }
    }
}
