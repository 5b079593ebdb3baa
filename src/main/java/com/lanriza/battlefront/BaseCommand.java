/*
 * Handles the /bf command for players: help and info screens, saving a lobby and arenas with
 * numbered spawn points to the plugin config, teleporting to the lobby, and joining or leaving an
 * arena. Joining and leaving keep three static collections in step, keyed by lower-cased names.
 * The event listeners read these collections to decide whether a player is in a game and which
 * arena they are in. Each create, setlobby or setspawn saves the config straight away.
 */
package com.lanriza.battlefront;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BaseCommand implements CommandExecutor {
    /**
     * Plugin object through which every config read and write in this class goes.
     */
    Battlefront plugin;

    public BaseCommand(Battlefront instance) {
        this.plugin = instance;
    }

    /**
     * Players per arena, keyed by lower-cased arena name. An entry is created at 0 the first time
     * anyone tries to join that name, raised on join and lowered on leave. It lives only in this
     * static map, so it starts empty after each restart.
     */
    public static HashMap<String, Integer> inGameAmount = new HashMap<String, Integer>();
    /**
     * Maps a lower-cased player name to the lower-cased arena they joined. Leave sets the value to
     * null rather than removing the key, and Respawn uses the value to build the config path for
     * spawn 1.
     */
    public static HashMap<String, String> arenaName = new HashMap<String, String>();
    /**
     * Lower-cased names of players in any arena. GunShot, InventoryManager, Respawn and
     * SnowballHit all test membership here, so a name counts as in game from join until leave.
     */
    public static List<String> inGamePlayers = new ArrayList<String>();

    /**
     * Prefixes msg with a coloured [BF] tag; msg is appended directly, so callers supply any
     * leading space.
     */
    public static void sendMessage(Player p, String msg) {
        p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.AQUA + "BF" + ChatColor.DARK_AQUA + "]" + msg);
    }

    /**
     * Dispatches on args[0] case-insensitively and returns true on every path, so Bukkit never
     * prints the command's usage line. A player lacking a subcommand's permission gets no reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only a Player is let through, because every branch needs a location and a player to act
        // on.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.DARK_RED + "ERROR: Only players can use /bf!");
            return true;
        }
        Player p = (Player) sender;

        // Every subcommand but setlobby, including help and the info screen, stops here until a
        // lobby has been saved to the config.
        if (plugin.getConfig().contains("lobby") || (args.length > 0 && args[0].equalsIgnoreCase("setlobby"))) {
        } else {
            p.sendMessage(ChatColor.DARK_RED + "ERROR: No lobby set!");
            return true;
        }

        // The sender's position and world name are read up front for setlobby and setspawn, which
        // store plain x, y, z and world without yaw or pitch.
        String player = p.getName();
        Location loc = p.getLocation();
        double x = loc.getX();
        double y = loc.getY();
        double z = loc.getZ();
        String world = p.getWorld().getName();

        // If the label is not bf or the player lacks bf.use, nothing is sent.
        if (commandLabel.equalsIgnoreCase("bf") && p.hasPermission("bf.use")) {
            if (args.length > 0) {
                if (args[0].equalsIgnoreCase("help")) {
                    if (p.hasPermission("bf.help")) {
                        if (!(args.length == 1)) {
                            p.sendMessage(ChatColor.DARK_RED + "/bf help");
                        } else {
                            p.sendMessage(ChatColor.AQUA + "Battlefront Help");
                            p.sendMessage(ChatColor.DARK_AQUA + "/bf join [arena] - Join a game");
                            p.sendMessage(ChatColor.DARK_AQUA + "/bf leave - Leave a game");
                            p.sendMessage(ChatColor.DARK_AQUA + "/bf lobby - Teleport to game lobby");
                            p.sendMessage(ChatColor.DARK_AQUA + "/bf create [arena] - Create an arena");
                            p.sendMessage(ChatColor.DARK_AQUA + "/bf setlobby - Set plugin lobby");
                            p.sendMessage(ChatColor.DARK_AQUA + "/bf - View BF info");
                        }
                    }
                } else {
                    if (args[0].equalsIgnoreCase("join")) {
                        if (p.hasPermission("bf.join")) {
                            if (!(args.length == 2)) {
                                p.sendMessage(ChatColor.DARK_RED + "/bf join [arena]");
                            } else {
                                // Arena names are lower-cased, so ALPHA and alpha share one
                                // counter and one config section; the counter is seeded at 0
                                // before the arena is validated.
                                if (inGameAmount.get(args[1].toLowerCase()) == null) {
                                    inGameAmount.put(args[1].toLowerCase(), 0);
                                }
                                // At most 24 players per arena: with 23 present the join goes
                                // ahead and the count becomes 24, after which later joins get Game
                                // is full. This cap is checked before the already-in-game test.
                                if (inGameAmount.get(args[1].toLowerCase()) < 24) {
                                    if (inGamePlayers.contains(player.toLowerCase())) {
                                        p.sendMessage(ChatColor.DARK_RED + "Already in game!");
                                    } else {
                                        if (!(plugin.getConfig().contains("arenas." + args[1].toLowerCase()))) {
                                            p.sendMessage(ChatColor.DARK_RED + "Invalid arena!");
                                        } else {
                                            // Players are always sent to spawn 1 of the arena
                                            // (arenas.<name>.1.*); further spawns added with
                                            // setspawn are not read here.
                                            Location arena = new Location(Bukkit.getWorld(plugin.getConfig().getString("arenas." + args[1].toLowerCase() + ".1.world")), plugin.getConfig().getDouble("arenas." + args[1].toLowerCase() + ".1.x"), plugin.getConfig().getDouble("arenas." + args[1].toLowerCase() + ".1.y"), plugin.getConfig().getDouble("arenas." + args[1].toLowerCase() + ".1.z"));
                                            try {
                                                p.teleport(arena);
                                            } catch (NullPointerException e) {
                                                p.sendMessage(ChatColor.DARK_RED + "No spawns set for this arena!");
                                                return true;
                                            }
                                            // Game state is applied only after the teleport
                                            // returns: adventure mode, no flight, an emptied
                                            // inventory, and full health and food.
                                            p.setGameMode(GameMode.ADVENTURE);
                                            p.setAllowFlight(false);
                                            p.getInventory().clear();
                                            p.setHealth(20);
                                            p.setFoodLevel(20);
                                            // The highest gun permission wins, in the order
                                            // diamond, gold, iron, stone, with a wooden hoe for
                                            // players holding none. SnowballHit reads the same
                                            // permissions to pick the damage.
                                            if (p.hasPermission("bf.gun.diamond")) {
                                                p.getInventory().addItem(new ItemStack(Material.DIAMOND_HOE, 1));
                                            } else {
                                                if (p.hasPermission("bf.gun.gold")) {
                                                    p.getInventory().addItem(new ItemStack(Material.GOLD_HOE, 1));
                                                } else {
                                                    if (p.hasPermission("bf.gun.iron")) {
                                                        p.getInventory().addItem(new ItemStack(Material.IRON_HOE, 1));
                                                    } else {
                                                        if (p.hasPermission("bf.gun.stone")) {
                                                            p.getInventory().addItem(new ItemStack(Material.STONE_HOE, 1));
                                                        } else {
                                                            p.getInventory().addItem(new ItemStack(Material.WOOD_HOE, 1));
                                                        }
                                                    }
                                                }
                                            }
                                            // All three collections are updated together at the
                                            // end, so an early return leaves the player out of
                                            // them apart from the counter seeded above.
                                            inGameAmount.put(args[1].toLowerCase(), inGameAmount.get(args[1].toLowerCase()) + 1);
                                            arenaName.put(player.toLowerCase(), args[1].toLowerCase());
                                            inGamePlayers.add(player.toLowerCase());
                                        }
                                    }
                                } else {
                                    p.sendMessage(ChatColor.DARK_RED + "Game is full!");
                                }
                            }
                        }
                    } else {
                        if (args[0].equalsIgnoreCase("leave")) {
                            // The lobby location is built from config before the permission and
                            // membership checks.
                            Location lobby = new Location(Bukkit.getWorld(plugin.getConfig().getString("lobby.world")), plugin.getConfig().getDouble("lobby.x"), plugin.getConfig().getDouble("lobby.y"), plugin.getConfig().getDouble("lobby.z"));
                            if (p.hasPermission("bf.leave")) {
                                if (!(args.length == 1)) {
                                    p.sendMessage(ChatColor.DARK_RED + "/bf leave");
                                } else {
                                    if (!inGamePlayers.contains(player.toLowerCase())) {
                                        p.sendMessage(ChatColor.DARK_RED + "You are not in an arena!");
                                    } else {
                                        // The count is lowered for the arena recorded in
                                        // arenaName, e.g. 5 players in alpha become 4.
                                        inGameAmount.put(arenaName.get(player.toLowerCase()), inGameAmount.get(arenaName.get(player.toLowerCase())) - 1);
                                        arenaName.put(player.toLowerCase(), null);
                                        try {
                                            p.teleport(lobby);
                                        } catch (Exception e) {
                                            p.sendMessage(ChatColor.DARK_RED + "No lobby defined");
                                        }
                                        // Removal comes last, so until here the listeners still
                                        // treat the player as in game. Once the name is removed,
                                        // clicks, drops, shots and deaths are no longer handled.
                                        inGamePlayers.remove(player.toLowerCase());
                                    }
                                }
                            }
                        } else {
                            if (args[0].equalsIgnoreCase("create")) {
                                if (p.hasPermission("bf.create")) {
                                    if (!(args.length == 2)) {
                                        p.sendMessage(ChatColor.DARK_RED + "/bf create [arena]");
                                    } else {
                                        // The arena is recorded in lower case with no spawns yet,
                                        // echoed in upper case, and the config is saved.
                                        plugin.getConfig().set("arenas." + args[1].toLowerCase() + ".amount", 0);
                                        // Because the line above sets amount to 0, creating an
                                        // existing arena again keeps its spawn keys but makes the
                                        // next setspawn write over spawn 1.
                                        p.sendMessage(ChatColor.DARK_AQUA + "Arena " + args[1].toUpperCase() + ChatColor.DARK_AQUA + " created!");
                                        plugin.saveConfig();
                                    }
                                }
                            } else {
                                if (args[0].equalsIgnoreCase("setlobby")) {
                                    if (p.hasPermission("bf.setlobby")) {
                                        // This creates the lobby section that the check at the top
                                        // of the method looks for, unlocking the other
                                        // subcommands.
                                        plugin.getConfig().set("lobby.x", x);
                                        plugin.getConfig().set("lobby.y", y);
                                        plugin.getConfig().set("lobby.z", z);
                                        plugin.getConfig().set("lobby.world", world);
                                        p.sendMessage(ChatColor.DARK_AQUA + "Lobby set!");
                                        plugin.saveConfig();
                                    }
                                } else {
                                    if (args[0].equalsIgnoreCase("lobby")) {
                                        // Any exception from the teleport is reported as No lobby
                                        // defined.
                                        Location lobby = new Location(Bukkit.getWorld(plugin.getConfig().getString("lobby.world")), plugin.getConfig().getDouble("lobby.x"), plugin.getConfig().getDouble("lobby.y"), plugin.getConfig().getDouble("lobby.z"));
                                        if (p.hasPermission("bf.lobby")) {
                                            try {
                                                p.teleport(lobby);
                                            } catch (Exception e) {
                                                p.sendMessage(ChatColor.DARK_RED + "No lobby defined");
                                            }
                                        }
                                    } else {
                                        // Appends a spawn point: with amount 2, the sender's
                                        // position is written under arenas.<name>.3 and amount
                                        // becomes 3. A missing amount is treated as 0, so the
                                        // first spawn is number 1.
                                        if (args[0].equalsIgnoreCase("setspawn")) {
                                            if (p.hasPermission("bf.setspawn")) {
                                                if (!(args.length == 2)) {
                                                    p.sendMessage(ChatColor.DARK_RED + "/bf setspawn");
                                                } else {
                                                    // If no arena of that name was created, the command
                                                    // does nothing and sends no message.
                                                    if (plugin.getConfig().contains("arenas." + args[1].toLowerCase())) {
                                                        if (plugin.getConfig().get("arenas." + args[1].toLowerCase() + ".amount") == null) {
                                                            plugin.getConfig().set("arenas." + args[1].toLowerCase() + ".amount", 0);
                                                        }
                                                        Integer spawnNumber = plugin.getConfig().getInt("arenas." + args[1].toLowerCase() + ".amount") + 1;
                                                        plugin.getConfig().set("arenas." + args[1].toLowerCase() + "." + spawnNumber + ".x", x);
                                                        plugin.getConfig().set("arenas." + args[1].toLowerCase() + "." + spawnNumber + ".y", y);
                                                        plugin.getConfig().set("arenas." + args[1].toLowerCase() + "." + spawnNumber + ".z", z);
                                                        plugin.getConfig().set("arenas." + args[1].toLowerCase() + "." + spawnNumber + ".world", world);
                                                        plugin.getConfig().set("arenas." + args[1].toLowerCase() + ".amount", spawnNumber);
                                                        p.sendMessage(ChatColor.RED + "Spawn " + spawnNumber + " for arena " + args[1].toUpperCase() + " created!");
                                                        plugin.saveConfig();
                                                    }
                                                }
                                            }
                                        } else {
                                            // Any unrecognised subcommand just points to /bf help.
                                            p.sendMessage(ChatColor.DARK_AQUA + "/bf help");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // With no arguments, the info screen is shown.
                p.sendMessage(ChatColor.AQUA + "Battlefront");
                p.sendMessage(ChatColor.DARK_AQUA + "Programmed by ExampleDev - dev.example");
                p.sendMessage(ChatColor.DARK_AQUA + "Originally made for Sample Server - server.example");
                p.sendMessage(ChatColor.DARK_AQUA + "Type" + ChatColor.AQUA + " /bf help " + ChatColor.DARK_AQUA + "to view commands");
            }
        }

        return true;
    }
}
