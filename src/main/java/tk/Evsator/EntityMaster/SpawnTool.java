/*
 * Spawns a stack of mobs at a player's location from command-style arguments, each naming an
 * entity type with optional settings after a colon, separated by semicolons. The arguments are
 * walked from last to first. Each spawned entity goes through setLastEntity, which seats the
 * entity spawned before it (or the player, when riding is requested) on top of it, so the last
 * argument processed ends up at the bottom of the stack. The shared LastEntityOfPlayer map holds
 * each player's current top-of-chain entity between these steps. The method removes that player's
 * entry before it returns the bottom entity.
 */
package tk.Evsator.EntityMaster;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class SpawnTool {
	/**
	 * Maps each player to the entity most recently added to the chain in the running call; the
	 * next spawned entity takes it as passenger. Because the map is static and shared, the entry
	 * is removed at the end of each call; otherwise a later call would mount its first entity onto
	 * one left over from an earlier call.
	 */
	public static HashMap<Player,Entity> LastEntityOfPlayer = new HashMap<Player,Entity>();
	/**
	 * Spawns one entity per recognised argument and returns the bottom of the resulting stack.
	 * Example with ignorefirstarg true, ride false, args ["spawn","pig:saddled","zombie:baby"]:
	 * index 2 spawns a baby zombie and stores it; index 1 spawns a saddled pig, which takes the
	 * zombie as passenger; index 0 is skipped; the pig is returned.
	 */
	@SuppressWarnings("deprecation")
	public static Entity SpawnEntitiesByStringArray(String[] args, Player player, boolean ride, boolean ignorefirstarg){
		// Seeding the chain with the player makes the first entity spawned, from the last
		// argument, carry the player as its passenger.
		if(ride){
			setLastEntity(player, player);
		}
		// Iterating backwards spawns the top rider first, so each earlier argument becomes the
		// mount of the entity after it.
		for(int counter = args.length-1;counter>=0;counter--){
			String arg = args[counter];
			// Index 0 is skipped only when ignorefirstarg is set, for example when it holds a
			// sub-command word.
			if(!(ignorefirstarg && counter==0)){
				// Arguments that resolve to no entity type are skipped without any message.
				if(EntityTool.getEntityTypebyName(arg)!=null){
					EntityType choosentype = EntityTool.getEntityTypebyName(arg);
					if(EntityTool.isOKtoRide(choosentype)){
						String secondargpart = "undefined";
						// Only the text between the first and second colon is used as settings,
						// e.g. "sheep:baby;14" gives "baby;14"; anything after a second colon is
						// dropped.
						String[] argparts = arg.split(":");
						if(argparts.length>1){
							secondargpart = argparts[1];
						}
						String secondparamspart = "undefined";
						String thirdparamspart = "undefined";
						String fourthparamspart = "undefined";
						String fifthparamspart = "undefined";
						String sixthparamspart = "undefined";
						// params always has six entries, with "undefined" filling missing
						// positions: "baby;14" gives ["baby","14","undefined",…]. With no colon,
						// params[0] is itself "undefined".
						String[] unparsedparams = secondargpart.split(";");
						if(unparsedparams.length>1){
							secondparamspart = unparsedparams[1];
						}
						if(unparsedparams.length>2){
							thirdparamspart = unparsedparams[2];
						}
						if(unparsedparams.length>3){
							fourthparamspart = unparsedparams[3];
						}
						if(unparsedparams.length>4){
							fifthparamspart = unparsedparams[4];
						}
						if(unparsedparams.length>5){
							sixthparamspart = unparsedparams[5];
						}
						String[] params = new String[] { unparsedparams[0], secondparamspart, thirdparamspart, fourthparamspart, fifthparamspart, sixthparamspart };
						if(choosentype==EntityType.CHICKEN){
							Entity v = player.getWorld().spawnEntity(player.getLocation(), choosentype);
							if(params[0].toUpperCase().equals("BABY")){
								((Ageable)v).setBaby();
							}
							setLastEntity(v, player);
							continue;
						}
						if(choosentype==EntityType.COW){
							Entity v = player.getWorld().spawnEntity(player.getLocation(), choosentype);
							if(params[0].toUpperCase().equals("BABY")){
								((Ageable)v).setBaby();
							}
							setLastEntity(v, player);
							continue;
						}
						if(choosentype==EntityType.CREEPER){
							Creeper v = (Creeper)player.getWorld().spawnEntity(player.getLocation(), choosentype);
							if(params[0].toUpperCase().equals("POWERED") || params[0].toUpperCase().equals("CHARGED")){
								v.setPowered(true);
							}
							setLastEntity(v, player);
							continue;
						}
						// A dropped item needs a material in params[0]; when it is missing or
						// unrecognised, a message is sent and nothing joins the chain.
						if(choosentype==EntityType.DROPPED_ITEM){
							if(params[0].equals("undefined")){
								player.sendMessage(ChatColor.RED + "Can't spawn an droppeditem entity without any defined material!");
							}
							else{
								Material mat = null;
								// A numeric setting is looked up as a block id, anything else as a
								// material name.
								if(OtherTools.isInteger(params[0])){
									mat = Material.getMaterial(Integer.parseInt(params[0]));
								}
								else{
									mat = Material.getMaterial(params[0]);
								}
								if(mat==null){
									player.sendMessage(ChatColor.RED + "Itemname is not recognized! Try to use the block id.");
									continue;
								}
								ItemStack drop = new ItemStack(mat,1);
								if(OtherTools.isInteger(params[1])){
									// The optional second setting becomes the item's data value
									// after a cast to byte, so only its low eight bits survive
									// (300 becomes 44).
									byte metadata = (byte)Integer.parseInt(params[1]);
									drop.setDurability(metadata);
								}
								Entity v = player.getWorld().dropItem(player.getLocation(), drop);
								setLastEntity(v, player);
							}
							continue;
						}
						if(choosentype==EntityType.ENDERMAN){
							// With no settings a plain enderman spawns. An unknown material still
							// spawns the enderman, just without a carried block.
							if(params[0].equals("undefined")){
								Entity v = player.getWorld().spawnEntity(player.getLocation(), choosentype);
								setLastEntity(v, player);
							}
							else{
								Material mat = null;
								if(OtherTools.isInteger(params[0])){
									mat = Material.getMaterial(Integer.parseInt(params[0]));
								}
								else{
									mat = Material.getMaterial(params[0]);
								}
								Enderman v = (Enderman)player.getWorld().spawnEntity(player.getLocation(), choosentype);
								byte metadata = 0;
								if(OtherTools.isInteger(params[1])){
									metadata = (byte)Integer.parseInt(params[1]);
								}
								// A data value of 0 means no data was given, so the material is
								// set without one.
								if(mat!=null && metadata!=0){
									v.setCarriedMaterial(new MaterialData(mat,metadata));
								}
								// Because the material is set before the data-value check, an
								// unrecognised material still spawns the mob; only the carried
								// block is left unset.
								if(mat!=null && metadata==0){
									v.setCarriedMaterial(new MaterialData(mat));
								}
								setLastEntity(v, player);
							}
							continue;
						}
						if(choosentype==EntityType.HORSE){
							// Every setting is checked against every keyword, so several can
							// combine ("baby;tamed;saddled"). When two set the same property
							// (variant or armour), the later one wins.
							if(!params[0].equals("undefined")){
								Horse v = (Horse)player.getWorld().spawnEntity(player.getLocation(), choosentype);
								for(String param : params){
									if(param.equalsIgnoreCase("DONKEY")){v.setVariant(Horse.Variant.DONKEY);}
									if(param.equalsIgnoreCase("MULE")){v.setVariant(Horse.Variant.MULE);}
									if(param.equalsIgnoreCase("UNDEAD") || param.equalsIgnoreCase("ZOMBIE")){v.setVariant(Horse.Variant.UNDEAD_HORSE);}
									if(param.equalsIgnoreCase("SKELETON")){v.setVariant(Horse.Variant.SKELETON_HORSE);}
									if(param.equalsIgnoreCase("BABY")){v.setBaby();}
									if(param.equalsIgnoreCase("TAMED")){v.setTamed(true);v.setOwner(player);}
									if(param.equalsIgnoreCase("CHEST")){v.setCarryingChest(true);}
									if(param.equalsIgnoreCase("SADDLED")){v.getInventory().setSaddle(new ItemStack(Material.SADDLE));}
									if(param.equalsIgnoreCase("DIAMOND")){v.getInventory().setArmor(new ItemStack(Material.DIAMOND_BARDING));}
									if(param.equalsIgnoreCase("GOLD")){v.getInventory().setArmor(new ItemStack(Material.GOLD_BARDING));}
									if(param.equalsIgnoreCase("IRON")){v.getInventory().setArmor(new ItemStack(Material.IRON_BARDING));}
								}
								setLastEntity(v, player);
							}
							else{
								Entity v = player.getWorld().spawnEntity(player.getLocation(), choosentype);
								setLastEntity(v, player);
							}
							continue;
						}
						if(choosentype==EntityType.MAGMA_CUBE){
							MagmaCube v = (MagmaCube)player.getWorld().spawnEntity(player.getLocation(), choosentype);
							// The size is clamped to 1..256: "magma_cube:500" gives 256,
							// "magma_cube:0" gives 1; a non-numeric value keeps the default size.
							if(OtherTools.isInteger(params[0])){
								int size = Integer.parseInt(params[0]);
								if(size>256){size=256;}
								if(size<1){size=1;}
								v.setSize(size);
							}
							setLastEntity(v, player);
							continue;
						}
						if(choosentype==EntityType.MUSHROOM_COW){
							Entity v = player.getWorld().spawnEntity(player.getLocation(), choosentype);
							if(params[0].toUpperCase().equals("BABY")){
								((Ageable)v).setBaby();
							}
							setLastEntity(v, player);
							continue;
						}
						if(choosentype==EntityType.OCELOT){
							Ocelot v = (Ocelot)player.getWorld().spawnEntity(player.getLocation(), choosentype);
							// As with the horse, all settings are scanned and a later cat type
							// overrides an earlier one.
							for(String param : params){
								if(param.equalsIgnoreCase("BABY")){v.setBaby();}
								if(param.equalsIgnoreCase("TAMED")){v.setTamed(true);v.setOwner(player);}
								if(param.equalsIgnoreCase("RED")){v.setCatType(Ocelot.Type.RED_CAT);}
								if(param.equalsIgnoreCase("BLACK")){v.setCatType(Ocelot.Type.BLACK_CAT);}
								if(param.equalsIgnoreCase("SIAMESE")){v.setCatType(Ocelot.Type.SIAMESE_CAT);}
							}
							setLastEntity(v, player);
							continue;
						}
						if(choosentype==EntityType.PIG){
							Pig v = (Pig)player.getWorld().spawnEntity(player.getLocation(), choosentype);
							for(String param : params){
								if(param.toUpperCase().equals("BABY")){
									v.setBaby();
								}
								else if(param.toUpperCase().equals("SADDLED")){
									v.setSaddle(true);
								}
							}
							setLastEntity(v, player);
							continue;
						}
						if(choosentype==EntityType.SHEEP){
							Sheep v = (Sheep)player.getWorld().spawnEntity(player.getLocation(), choosentype);
							for(String param : params){
								if(param.toUpperCase().equals("BABY")){
									v.setBaby();
								}
								if(param.toUpperCase().equals("SHEARED")){
									v.setSheared(true);
								}
								// Any numeric setting is taken as wool data clamped to 0..15
								// ("sheep:20" gives 15); if several are numeric, the last one sets
								// the colour.
								if(OtherTools.isInteger(param)){
									int woolcolor = Integer.parseInt(param);
									if(woolcolor>15){
										woolcolor=15;
									}
									if(woolcolor<0){
										woolcolor=0;
									}
									v.setColor(DyeColor.getByWoolData((byte)woolcolor));
								}
							}
							setLastEntity(v, player);
							continue;
						}
						if(choosentype==EntityType.SKELETON){
							Skeleton v = (Skeleton)player.getWorld().spawnEntity(player.getLocation(), choosentype);
							if(params[0].toUpperCase().equals("WITHER")){
								v.setSkeletonType(Skeleton.SkeletonType.WITHER);
							}
							setLastEntity(v, player);
							continue;
						}
						if(choosentype==EntityType.SLIME){
							Slime v = (Slime)player.getWorld().spawnEntity(player.getLocation(), choosentype);
							// Same clamping as the magma cube: sizes outside 1..256 are pulled to
							// the nearest bound.
							if(OtherTools.isInteger(params[0])){
								int size = Integer.parseInt(params[0]);
								if(size>256){
									size=256;
								}
								if(size<1){
									size=1;
								}
								v.setSize(size);
							}
							setLastEntity(v, player);
							continue;
						}
						if(choosentype==EntityType.VILLAGER){
							Villager v = (Villager)player.getWorld().spawnEntity(player.getLocation(), choosentype);
							// Only the first setting is read as a profession; unmatched names
							// leave the villager's spawned profession unchanged.
							if(params[0].toUpperCase().equals("FARMER")){
								v.setProfession(Villager.Profession.FARMER);
							}
							if(params[0].toUpperCase().equals("LIBRARIAN")){
								v.setProfession(Villager.Profession.LIBRARIAN);
							}
							if(params[0].toUpperCase().equals("PRIEST")){
								v.setProfession(Villager.Profession.PRIEST);
							}
							if(params[0].toUpperCase().equals("BLACKSMITH")){
								v.setProfession(Villager.Profession.BLACKSMITH);
							}
							if(params[0].toUpperCase().equals("BUTCHER")){
								v.setProfession(Villager.Profession.BUTCHER);
							}
							setLastEntity(v, player);
							continue;
						}
						if(choosentype==EntityType.WOLF){
							Entity v = player.getWorld().spawnEntity(player.getLocation(), choosentype);
							for(String param : params){
								// The plain Entity is cast to Ageable and Tameable here, since the
								// wolf branch keeps no typed reference.
								if(param.equalsIgnoreCase("BABY")){((Ageable)v).setBaby();}
								if(param.equalsIgnoreCase("TAMED")){((Tameable)v).setTamed(true);((Tameable)v).setOwner(player);}
							}
							setLastEntity(v, player);
							continue;
						}
						if(choosentype==EntityType.ZOMBIE){
							Zombie v = (Zombie)player.getWorld().spawnEntity(player.getLocation(), choosentype);
							// Only the first two settings are checked, so "zombie:villager;baby"
							// gives a baby villager zombie in either order.
							if(params[0].toUpperCase().equals("VILLAGER") || params[1].toUpperCase().equals("VILLAGER")){
								v.setVillager(true);
							}
							if(params[0].toUpperCase().equals("BABY") || params[1].toUpperCase().equals("BABY")){
								v.setBaby(true);
							}
							setLastEntity(v, player);
							continue;
						}
						else{
							Entity v = player.getWorld().spawnEntity(player.getLocation(), choosentype);
							setLastEntity(v, player);
						}
					}
					else{
						// A recognised but disallowed type spawns nothing and leaves the chain as
						// it was, so the neighbouring entities connect directly.
						player.sendMessage("you may not spawn " + choosentype.getName() + ".");
					}
				}
			}
		}
		// The returned entity is the bottom of the stack. If nothing spawned, the result is null,
		// or the player itself when ride was set.
		Entity returnedentity = LastEntityOfPlayer.get(player);
		LastEntityOfPlayer.remove(player);
		return returnedentity;
	}
	/**
	 * Seats the entity currently stored for the player as passenger on the new entity v, then
	 * makes v the stored entity, so the next call mounts v onto the entity spawned after it.
	 */
	private static void setLastEntity(Entity v, Player player){
		if(LastEntityOfPlayer.containsKey(player)){
			Entity lastentity = LastEntityOfPlayer.get(player);
			if(lastentity!=null){
				v.setPassenger(lastentity);
			}
		}
		LastEntityOfPlayer.put(player, v);
	}
}
