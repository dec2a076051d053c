package me.TelroBex;

import static org.bukkit.event.inventory.InventoryAction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpServer;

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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs in surefire's working folder under target/, as the server would: plug-in enabled, events through the PluginManager
class ClientTest {
	
	Client plugin;
	Player player = new Player("Steve");
	
	@BeforeEach
	void enable() {
		delete(new File("plugins"));
		plugin = start();
		player.setOp(true);
	}
	
	static Client start() {
		Bukkit.getPluginManager().clearPlugins();
		Client client = new Client();
		client.onEnable();
		return client;
	}
	
	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}
	
	static void write(String path, String text) throws IOException {
		new File(path).getParentFile().mkdirs();
		Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
	
	static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}
	
	static String abs(String path) {
		return new File(path).getAbsolutePath();
	}
	
	void command(String label, String... args) {
		plugin.onCommand(player, new Command(label), label, args);
	}
	
	// Straight to the handler, so that an exception in it fails the test
	InventoryClickEvent click(int slot, InventoryAction action) {
		InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory().getItem(slot), action);
		plugin.onInventoryClick(event);
		return event;
	}
	
	void click(String name) {
		click(slotOf(name), PICKUP_ALL);
	}
	
	void chat(String message) {
		Bukkit.getPluginManager().callEvent(new PlayerChatEvent(player, message));
	}
	
	String title() {
		return player.getOpenInventory().getTitle();
	}
	
	String last() {
		return player.messages.get(player.messages.size() - 1);
	}
	
	int slotOf(String name) {
		Inventory inventory = player.getOpenInventory();
		for (int slot = 0; slot < inventory.getSize(); slot++)
			if (inventory.getItem(slot) != null && ChatColor.stripColor(inventory.getItem(slot).getItemMeta().getDisplayName()).equals(name)) return slot;
		return fail("no " + name + " in " + inventory.getTitle());
	}
	
	List<String> lore(String name) {
		return player.getOpenInventory().getItem(slotOf(name)).getItemMeta().getLore();
	}
	
	static HttpServer serve(byte[] body) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
	
	@Test
	void languageFileIsWrittenKeptAndReloaded() throws IOException {
		String path = "plugins/TelroBex/Configuration/Language.mz_lang";
		assertTrue(read(path).contains("version: '1_2_0'"));
		write(path, read(path).replace("Конфигурация успешно перезагружена!", "Готово"));
		command("ftp", "-reload");
		assertEquals("§aГотово", last());
		plugin = start();
		assertTrue(read(path).contains("Готово"));
	}
	
	@Test
	void withoutPermissionsTheActionsAreRefused() throws IOException {
		player.setOp(false);
		command("ftp");
		assertEquals("§cУ вас нет прав для использования §9§lTelroBexFTP§c!", last());
		assertNull(player.getOpenInventory());
		player.addPermission("telrobex.client");
		command("ftp");
		assertNull(player.getOpenInventory().getItem(3), "Apply needs telrobex.apply");
		command("ftp", "-reload");
		assertEquals("§cminezilla.reload", last());
		command("ftp", "-update");
		assertEquals("§cminezilla.update", last());
		assertFalse(new File("plugins/TelroBex.jar").exists());
	}
	
	@Test
	void ftpOpensPluginsAndGrowsARowWhenItIsFull() throws IOException {
		command("mz");
		assertEquals(27, player.getOpenInventory().getSize());
		assertEquals("TelroBex - " + abs("plugins"), title());
		assertEquals(0, slotOf("Перейти..."));
		for (int x = 9; x < 18; x++) assertEquals("§r§e§9§r", player.getOpenInventory().getItem(x).getItemMeta().getDisplayName());
		assertEquals(18, slotOf("/.."));
		assertEquals(19, slotOf("TelroBex"));
		assertEquals(Arrays.asList("§r", "§7Тип: §eПапка", "§7Путь: §e" + abs("plugins/TelroBex")), lore("TelroBex").subList(0, 3));
		write("plugins/a.yml", "a: 1");
		for (int i = 0; i < 7; i++) new File("plugins/folder" + i).mkdir();
		command("ftp");
		assertEquals(36, player.getOpenInventory().getSize());
		assertNotNull(player.getOpenInventory().getItem(27));
		assertEquals(Arrays.asList("§7Тип: §eYAML", "§7Путь: §e" + abs("plugins/a.yml"), "§7Размер: §e4 байт"), lore("a.yml").subList(1, 4));
		for (int i = 7; i < 40; i++) new File("plugins/folder" + i).mkdir();
		command("ftp");
		assertEquals(54, player.getOpenInventory().getSize());
		assertNotNull(player.getOpenInventory().getItem(53));
	}
	
	@Test
	void dirAndHomeOpenTheirFolders() {
		command("ftp", "-dir", "plugins/TelroBex");
		assertEquals("TelroBex - " + abs("plugins/TelroBex"), title());
		command("ftp", "-dir", "plugins/missing");
		assertEquals("§cТакого пути не существует!", last());
		command("ftp", "-dir", "plugins/TelroBex/Configuration/Language.mz_lang");
		assertEquals("§cЭто не папка!", last());
		command("ftp", "-home");
		assertEquals("TelroBex - " + File.separator, title());
	}
	
	@Test
	void searchShowsOnlyMatchingNames() {
		new File("plugins/WorldEdit").mkdir();
		new File("plugins/Essentials").mkdir();
		command("ftp", "-dir", "plugins", "-search", "world", "edit");
		assertEquals("TelroBex - Результаты поиска в " + abs("plugins"), title());
		assertEquals(19, slotOf("worldedit"));
		assertNull(player.getOpenInventory().getItem(20));
		click("Поиск...");
		assertNull(player.getOpenInventory());
		chat("ESS");
		assertEquals(19, slotOf("essentials"));
		assertNull(player.getOpenInventory().getItem(20));
		click("Закончить поиск");
		assertNotNull(player.getOpenInventory().getItem(21));
	}
	
	@Test
	void foldersOpenByClickAndRefreshShowsNewFiles() throws IOException {
		new File("plugins/Subfolder7").mkdir();
		command("ftp");
		click("Subfolder7");
		assertEquals("TelroBex - " + abs("plugins/Subfolder7"), title());
		write("plugins/Subfolder7/new.txt", "x");
		click("Перезагрузить");
		assertEquals(19, slotOf("new.txt"));
		click("/..");
		assertEquals("TelroBex - " + abs("plugins"), title());
	}
	
	@Test
	void chatPromptsGotoMakeAFolderAndUpload() throws IOException {
		command("ftp");
		click("Перейти...");
		assertEquals("§e§eВведите путь для перехода §o(Например: plugins/)§e:", last());
		chat("plugins/TelroBex");
		assertEquals("TelroBex - " + abs("plugins/TelroBex"), title());
		click("Новая папка...");
		chat("Worlds");
		assertTrue(new File("plugins/TelroBex/Worlds").isDirectory());
		assertEquals(19, slotOf("Worlds"));
		HttpServer server = serve("uploaded".getBytes(StandardCharsets.UTF_8));
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/notes.txt";
		click("Загрузить файл...");
		chat(url);
		server.stop(0);
		assertEquals("uploaded", read("plugins/TelroBex/notes.txt"));
		assertEquals("Файл скачан в plugins/TelroBex", last());
		assertTrue(slotOf("notes.txt") > 19);
		click("Загрузить файл...");
		chat(url);
		assertEquals("§e§eВведите URL файла:", last());
	}
	
	@Test
	void updateReplacesThePluginJar() throws IOException {
		write("plugins/TelroBex.jar", "old");
		HttpServer server = serve("new".getBytes(StandardCharsets.UTF_8));
		plugin.UpdateURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/Latest/TelroBex.jar";
		command("ftp", "-update");
		server.stop(0);
		assertEquals("new", read("plugins/TelroBex.jar"));
		assertEquals("§aОбновление успешно установлено! Перезагрузите сервер!", last());
		int messages = player.messages.size();
		command("ftp", "-update");
		assertEquals(messages, player.messages.size());
	}
	
	@Test
	void openShowsYamlInChatAndDrawsPngOnAMap() throws IOException {
		write("plugins/Files/config.yml", "a: 1\nb: 2");
		BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		image.setRGB(1, 1, 0xFF0000);
		ImageIO.write(image, "png", new File("plugins/Files/picture.png"));
		command("ftp", "-dir", "plugins/Files");
		click("config.yml");
		assertEquals(Arrays.asList("a: 1", "b: 2"), player.messages.subList(player.messages.size() - 2, player.messages.size()));
		MapView plain = new MapView();
		MapRenderer terrain = new MapRenderer() {
			public void render(MapView view, MapCanvas canvas, Player pl) {}
		};
		plain.addRenderer(terrain);
		Bukkit.getPluginManager().callEvent(new MapInitializeEvent(plain));
		assertEquals(Arrays.asList(terrain), plain.getRenderers());
		command("ftp", "-dir", "plugins/Files");
		click("picture.png");
		assertEquals(Material.MAP, player.getInventory().getItemInHand().getType());
		MapView map = new MapView();
		Bukkit.getPluginManager().callEvent(new MapInitializeEvent(map));
		MapCanvas canvas = new MapCanvas();
		for (MapRenderer renderer : map.getRenderers()) renderer.render(map, canvas, player);
		assertEquals(0xFFFF0000, canvas.getImage().getRGB(1, 1));
		Bukkit.getPluginManager().callEvent(new MapInitializeEvent(plain));
		assertEquals(Arrays.asList(terrain), plain.getRenderers());
		player.getInventory().setItemInHand(new ItemStack(Material.DIAMOND));
		command("ftp", "-dir", "plugins/Files");
		click("picture.png");
		assertEquals(Material.DIAMOND, player.getInventory().getItemInHand().getType());
		assertEquals(Material.MAP, player.getInventory().getItem(1).getType());
	}
	
	@Test
	void renameCopyPasteAndRemove() throws IOException {
		write("plugins/Files/old.txt", "text");
		new File("plugins/Files/Full/inside").mkdirs();
		command("ftp", "-dir", "plugins/Files");
		click("Вставить");
		click(slotOf("old.txt"), PICKUP_HALF);
		chat("new.txt");
		assertFalse(new File("plugins/Files/old.txt").exists());
		click(slotOf("new.txt"), CLONE_STACK);
		assertEquals("§eФайл успешно скопирован!", last());
		click("Full");
		click("Вставить");
		assertEquals("text", read("plugins/Files/Full/new.txt"));
		click(slotOf("new.txt"), MOVE_TO_OTHER_INVENTORY);
		assertFalse(new File("plugins/Files/Full/new.txt").exists());
		command("ftp", "-dir", "plugins/Files");
		click(slotOf("Full"), MOVE_TO_OTHER_INVENTORY);
		assertEquals("Не удалось удалить " + abs("plugins/Files/Full"), last());
	}
	
	@Test
	void applyMakesTheFolderReadOnlyAndTheSeparatorDoesNothing() throws IOException {
		new File("plugins/Locked").mkdir();
		command("ftp", "-dir", "plugins/Locked");
		Inventory shown = player.getOpenInventory();
		int messages = player.messages.size();
		click(9, PICKUP_ALL);
		assertSame(shown, player.getOpenInventory());
		assertEquals(messages, player.messages.size());
		assertTrue(click(26, PICKUP_ALL).isCancelled());
		Inventory chest = Bukkit.createInventory(null, 27, "Chest");
		chest.setItem(0, shown.getItem(9));
		player.openInventory(chest);
		assertFalse(click(0, PICKUP_ALL).isCancelled());
		player.openInventory(shown);
		click("Apply");
		assertFalse(Files.getPosixFilePermissions(new File("plugins/Locked").toPath()).contains(PosixFilePermission.OWNER_WRITE));
	}
}
