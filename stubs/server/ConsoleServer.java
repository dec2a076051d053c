// Stand-in for the Minecraft server (see README): loads the plug-in named in plugin.yml and lets a person
// type its commands, clicks and chat as the one player, Steve.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.server.MapInitializeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
	
	static final List<String> CLICKS = Arrays.asList("left", "right", "middle", "shift");
	
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		Map<String, Command> commands = new HashMap<String, Command>();
		for (Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			Command command = new Command(entry.getKey());
			commands.put(entry.getKey(), command);
			for (Object alias : (List<Object>) entry.getValue().get("aliases")) commands.put(alias.toString(), command);
		}
		Player player = new Player("Steve") {
			public void sendMessage(String message) {
				super.sendMessage(message);
				System.out.println(ChatColor.stripColor(message));
			}
			
			public void openInventory(Inventory inventory) {
				super.openInventory(inventory);
				System.out.println("== " + ChatColor.stripColor(inventory.getTitle()));
				for (int slot = 0; slot < inventory.getSize(); slot++) {
					ItemStack item = inventory.getItem(slot);
					if (item == null) continue;
					String row = slot + ": " + item.getItemMeta().getDisplayName();
					if (item.getItemMeta().getLore() != null) for (String lore : item.getItemMeta().getLore()) if (!lore.equals("§r")) row = row + " | " + lore;
					System.out.println(ChatColor.stripColor(row));
				}
			}
			
			public void closeInventory() {
				super.closeInventory();
				System.out.println("-- inventory closed");
			}
		};
		player.setOp(true);
		System.out.println("TelroBex enabled; Steve is online. Type /ftp, click SLOT [left|right|middle|shift], use, op, deop, chat, or stop.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			String[] words = line.split(" ");
			try {
				if (line.startsWith("/")) {
					Command command = commands.get(words[0].substring(1).toLowerCase());
					if (command == null) System.out.println("Unknown command");
					else plugin.onCommand(player, command, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
				} else if (words[0].equals("click") && words.length > 1) {
					if (player.getOpenInventory() == null) System.out.println("No inventory is open");
					else Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory().getItem(Integer.parseInt(words[1])),
							InventoryAction.values()[words.length > 2 ? CLICKS.indexOf(words[2]) : 0]));
				} else if (line.equals("use")) {
					ItemStack hand = player.getInventory().getItemInHand();
					if (hand == null || hand.getType() != Material.MAP) {
						System.out.println("Nothing to use in hand");
						continue;
					}
					MapView map = new MapView();
					Bukkit.getPluginManager().callEvent(new MapInitializeEvent(map));
					MapCanvas canvas = new MapCanvas();
					for (MapRenderer renderer : map.getRenderers()) renderer.render(map, canvas, player);
					ImageIO.write(canvas.getImage(), "png", new File("map.png"));
					System.out.println("The map is drawn in " + new File("map.png").getAbsolutePath());
				} else if (line.equals("op") || line.equals("deop")) {
					player.setOp(line.equals("op"));
				} else {
					PlayerChatEvent chat = new PlayerChatEvent(player, line);
					Bukkit.getPluginManager().callEvent(chat);
					if (!chat.isCancelled()) System.out.println("<" + player.getDisplayName() + "> " + line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
