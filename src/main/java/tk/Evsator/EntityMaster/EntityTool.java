/*
 * Converts typed entity names to Bukkit entity types, and filters out types that cannot be ridden.
 */
package tk.Evsator.EntityMaster;

import org.bukkit.entity.EntityType;

public class EntityTool {
    /**
     * Keeps only the text before the first colon, upper-cases it and strips underscores, then
     * rewrites it through the replacements before calling EntityType.fromName. The replacements
     * run in order on the growing result, so earlier matches change what later ones see:
     * pig_zombie becomes PIGZOMBIE, the ZOMBIE step makes it PIGZombie, the PIGZOMBIE pattern then
     * no longer matches, and the PIG step yields PigZombie. magma_cube becomes MAGMACUBE and then
     * LavaSlime.
     */
    public static EntityType getEntityTypebyName(String ename) {
    	String firstpart = ename.split(":")[0];
        return EntityType.fromName(firstpart.toUpperCase().replace("_", "").replace("DROPPEDITEM","Item").replace("EXPERIENCE_ORB","XPOrb").replace("PAINTING","Painting").replace("ARROW","Arrow").replace("SNOWBALL","Snowball").replace("FIREBALL","Fireball").replace("SMALLFIREBALL","SmallFireball").replace("ENDERPEARL","ThrownEnderpearl").replace("ENDERSIGNAL","EyeOfEnderSignal").replace("EXPBOTTLE","ThrownExpBottle").replace("ITEMFRAME","ItemFrame").replace("WITHERSKULL","WitherSkull").replace("PRIMEDTNT","PrimedTnt").replace("FALLING_BLOCK","FallingSand").replace("FIREWORK","FireworksRocketEntity").replace("BOAT","Boat").replace("MINECARTCHEST","MinecartChest").replace("MINECARTFURNACE","MinecartFurnace").replace("MINECARTTNT","MinecartTNT").replace("MINECARTHOPPER","MinecartHopper").replace("MINECARTMOBSPAWNER","MinecartMobSpawner").replace("MINECART","MinecartRideable").replace("CREEPER","Creeper").replace("SKELETON","Skeleton").replace("SPIDER","Spider").replace("GIANT","Giant").replace("ZOMBIE","Zombie").replace("SLIME","Slime").replace("GHAST","Ghast").replace("PIGZOMBIE","PigZombie").replace("ENDERMAN","Enderman").replace("CAVESPIDER","CaveSpider").replace("SILVERFISH","Silverfish").replace("BLAZE","Blaze").replace("MAGMACUBE","LavaSlime").replace("ENDERDRAGON","EnderDragon").replace("WITHER","WitherBoss").replace("BAT","Bat").replace("WITCH","Witch").replace("PIG","Pig").replace("SHEEP","Sheep").replace("COW","Cow").replace("CHICKEN","Chicken").replace("SQUID","Squid").replace("WOLF","Wolf").replace("MUSHROOMCOW","MushroomCow").replace("SNOWMAN","SnowMan").replace("OCELOT","Ozelot").replace("IRONGOLEM","VillagerGolem").replace("HORSE","EntityHorse").replace("VILLAGER","Villager").replace("ENDERCRYSTAL","EnderCrystal"));
    }

    /**
     * Returns true for every type except the 20 listed below; a null type also passes, since it
     * differs from each constant.
     */
    public static boolean isOKtoRide(EntityType type) {
        if (type != EntityType.ARROW && type != EntityType.COMPLEX_PART && type != EntityType.EGG
                && type != EntityType.ENDER_SIGNAL && type != EntityType.EXPERIENCE_ORB
                && type != EntityType.FALLING_BLOCK && type != EntityType.FIREBALL && type != EntityType.FIREWORK
                && type != EntityType.FISHING_HOOK && type != EntityType.ITEM_FRAME && type != EntityType.LIGHTNING
                && type != EntityType.PAINTING && type != EntityType.PRIMED_TNT && type != EntityType.SMALL_FIREBALL
                && type != EntityType.SNOWBALL && type != EntityType.SPLASH_POTION
                && type != EntityType.THROWN_EXP_BOTTLE && type != EntityType.UNKNOWN && type != EntityType.WEATHER
                && type != EntityType.WITHER_SKULL) {
            return true;
        } else {
            return false;
        }
    }
}
