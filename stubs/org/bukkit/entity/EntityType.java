/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

/** Each type with its saved-game name (null for those the game does not save) and its interface. */
public enum EntityType {
    DROPPED_ITEM("Item", Item.class), EXPERIENCE_ORB("XPOrb"), PAINTING("Painting"), ARROW("Arrow"),
    SNOWBALL("Snowball"), FIREBALL("Fireball"), SMALL_FIREBALL("SmallFireball"), ENDER_PEARL("ThrownEnderpearl"),
    ENDER_SIGNAL("EyeOfEnderSignal"), THROWN_EXP_BOTTLE("ThrownExpBottle"), ITEM_FRAME("ItemFrame"),
    WITHER_SKULL("WitherSkull"), PRIMED_TNT("PrimedTnt"), FALLING_BLOCK("FallingSand"),
    FIREWORK("FireworksRocketEntity"), BOAT("Boat", Vehicle.class), MINECART("MinecartRideable", Vehicle.class),
    MINECART_CHEST("MinecartChest", Vehicle.class), MINECART_FURNACE("MinecartFurnace", Vehicle.class),
    MINECART_TNT("MinecartTNT", Vehicle.class), MINECART_HOPPER("MinecartHopper", Vehicle.class),
    MINECART_MOB_SPAWNER("MinecartMobSpawner", Vehicle.class), CREEPER("Creeper", Creeper.class),
    SKELETON("Skeleton", Skeleton.class), SPIDER("Spider"), GIANT("Giant"), ZOMBIE("Zombie", Zombie.class),
    SLIME("Slime", Slime.class), GHAST("Ghast"), PIG_ZOMBIE("PigZombie", Zombie.class), ENDERMAN("Enderman",
            Enderman.class), CAVE_SPIDER("CaveSpider"), SILVERFISH("Silverfish"), BLAZE("Blaze"),
    MAGMA_CUBE("LavaSlime", MagmaCube.class), ENDER_DRAGON("EnderDragon"), WITHER("WitherBoss"), BAT("Bat"),
    WITCH("Witch"), PIG("Pig", Pig.class), SHEEP("Sheep", Sheep.class), COW("Cow", Ageable.class),
    CHICKEN("Chicken", Ageable.class), SQUID("Squid"), WOLF("Wolf", Wolf.class), MUSHROOM_COW("MushroomCow",
            Ageable.class), SNOWMAN("SnowMan"), OCELOT("Ozelot", Ocelot.class), IRON_GOLEM("VillagerGolem"),
    HORSE("EntityHorse", Horse.class), VILLAGER("Villager", Villager.class), ENDER_CRYSTAL("EnderCrystal"),
    SPLASH_POTION(null), EGG(null), FISHING_HOOK(null), LIGHTNING(null), WEATHER(null), PLAYER(null, Player.class),
    COMPLEX_PART(null), UNKNOWN(null);

    private final String name;
    private final Class<? extends Entity> entityClass;

    EntityType(String name, Class<? extends Entity> entityClass) {
        this.name = name;
        this.entityClass = entityClass;
    }

    /**
     * These types answer plain Entity here, where Bukkit names their own interfaces, as Arrow or
     * Spider, and gives UNKNOWN null; likewise COW, CHICKEN, MUSHROOM_COW and PIG_ZOMBIE answer
     * Ageable or Zombie instead of Cow, Chicken, MushroomCow and PigZombie.
     */
    EntityType(String name) {
        this(name, Entity.class);
    }

    public String getName() {
        return name;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }

    /** The type whose saved-game name this is, ignoring case; null for any other text. */
    public static EntityType fromName(String name) {
        for (EntityType type : values()) {
            if (type.name != null && type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
