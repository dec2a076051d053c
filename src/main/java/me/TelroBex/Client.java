package me.TelroBex;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import me.TelroBex.aditional.DownloadFile;
import me.TelroBex.aditional.PasteFile;
import me.TelroBex.aditional.ReadFile;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.server.MapInitializeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.plugin.java.JavaPlugin;

public class Client extends JavaPlugin implements Listener {
	
	
	protected FileConfiguration config;
	public String UpdateURL = "http://plugin-updates.example/Latest/TelroBex.jar";
	
	File ParentRoot = new File("plugins/..");
	
	public File langF = new File("plugins/TelroBex/Configuration/Language.mz_lang");
	public YamlConfiguration langConfig = YamlConfiguration.loadConfiguration(langF);
	public YamlConfiguration y = langConfig;
	
	public void createLanguageConfiguration(File path, YamlConfiguration yaml){
		
		if(!yaml.contains("interface") || !yaml.getString("version").equalsIgnoreCase("1_2_0")){
			
			yaml.set("interface.toolbar.title.search_results", new String("Результаты поиска в "));
			yaml.set("interface.toolbar.goto", new String("Перейти..."));
			yaml.set("interface.toolbar.newfolder", new String("Новая папка..."));
			yaml.set("interface.toolbar.upload", new String("Загрузить файл..."));
			yaml.set("interface.toolbar.refresh", new String("Перезагрузить"));
			yaml.set("interface.toolbar.paste", new String("Вставить"));
			yaml.set("interface.toolbar.search", new String("Поиск..."));
			yaml.set("interface.toolbar.search_done", new String("Закончить поиск"));
			
			yaml.set("interface.chat.reloaded", new String("Конфигурация успешно перезагружена!"));
			yaml.set("interface.chat.dir_not_exists", new String("Такого пути не существует!"));
			yaml.set("interface.chat.is_not_a_dir", new String("Это не папка!"));
			yaml.set("interface.chat.copied", new String("Файл успешно скопирован!"));
			yaml.set("interface.chat.forbitten", new String("Доступ к этой папке ограничен!"));
			yaml.set("interface.chat.updated", new String("Обновление успешно установлено! Перезагрузите сервер!"));
			yaml.set("interface.chat.permission_need", new String("§cУ вас нет прав для использования §9§lTelroBexFTP§c!"));
			yaml.set("interface.chat.file_downloaded_to", new String("Файл скачан в "));
			yaml.set("interface.chat.failed_to_remove", new String("Не удалось удалить "));
			yaml.set("interface.chat.type_messages.path", new String("§eВведите путь для перехода §o(Например: plugins/)§e:"));
			yaml.set("interface.chat.type_messages.newfolder", new String("§eВведите название новой папки:"));
			yaml.set("interface.chat.type_messages.upload", new String("§eВведите URL файла:"));
			yaml.set("interface.chat.type_messages.search_tags", new String("§eВведите ключевые фразы для поиска §o(Например: world edit)§e:"));
			yaml.set("interface.chat.type_messages.rename", new String("§eВведите новое название для файла/папки:"));

			yaml.set("interface.type", new String("Тип:"));
			yaml.set("interface.path", new String("Путь:"));
			yaml.set("interface.actions", new String("Действия:"));
			yaml.set("interface.size", new String("Размер:"));
			yaml.set("interface.byte", new String("байт"));
			
			yaml.set("interface.action.open", new String("Открыть"));
			yaml.set("interface.action.rename", new String("Переименовать"));
			yaml.set("interface.action.copy", new String("Копировать"));
			yaml.set("interface.action.remove", new String("Удалить"));
			
			yaml.set("version", new String("1_2_0"));
			try {
				yaml.save(path) ;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void open(Player player, File directory, Integer size, Boolean isSearch, String searchTags) {
		
		try {
			if (directory.exists()) {
				if (directory.isDirectory()) {
					
					getConfig().set(player.getName() + ".directory", directory);
					getConfig().set(player.getName() + ".isSearch", isSearch);
					getConfig().set(player.getName() + ".searchTags", searchTags);
					
					String prefix = "TelroBex - ";
					if (isSearch) prefix = prefix + y.getString("interface.toolbar.title.search_results");
					Inventory Inv = Bukkit.createInventory(null, size, prefix + directory.getAbsolutePath().replace("plugins" + File.separator + "..", ""));
				
					ItemStack Back = new ItemStack(Material.CHEST);
					ItemMeta Back_meta = Back.getItemMeta();
						Back_meta.setDisplayName(ChatColor.YELLOW + "/..");
						ArrayList<String> Backlore = new ArrayList<String>();
							Backlore.add("§r");
							Backlore.add("§7" + y.getString("interface.type") + " §eПапка");
							Backlore.add("§7" + y.getString("interface.path") + " §e" + directory.getAbsolutePath().replace("plugins" + File.separator + "..", "") + File.separator + "..");
							Backlore.add("§r");
							Backlore.add("§7" + y.getString("interface.actions"));
							Backlore.add("§fRight click §7- §f" + y.getString("interface.action.open"));
							Back_meta.setLore(Backlore);
						Back.setItemMeta(Back_meta);
				
					if(Inv.getSize() > 18) Inv.setItem(18, Back);
					
					ItemStack Goto = new ItemStack(Material.COMPASS);
					ItemMeta Goto_meta = Goto.getItemMeta();
						Goto_meta.setDisplayName(ChatColor.GREEN + y.getString("interface.toolbar.goto"));
						Goto.setItemMeta(Goto_meta);
					
					Inv.addItem(Goto);
						
					ItemStack Seperator = new ItemStack(160, 1, (short) 0, (byte) 7);
					ItemMeta Seperator_meta = Seperator.getItemMeta();
							Seperator_meta.setDisplayName("§r§e§9§r");
							Seperator.setItemMeta(Seperator_meta);
							for (int x = 9; x < 18; x++) {
								Inv.setItem(x, Seperator);
							}
							
					ItemStack NewFolder = new ItemStack(Material.CHEST);
					ItemMeta NewFolder_meta =  NewFolder.getItemMeta();
						NewFolder_meta.setDisplayName(ChatColor.GREEN + y.getString("interface.toolbar.newfolder"));
						ArrayList<String> NewFolderlore = new ArrayList<String>();
							NewFolderlore.add("§r");
							NewFolderlore.add("§7" + y.getString("interface.path") + " §e" + directory.getAbsolutePath().replace("plugins" + File.separator + "..", "") + File.separator);
							NewFolder_meta.setLore(NewFolderlore);
						NewFolder.setItemMeta(NewFolder_meta);
						
					if(player.hasPermission("telrobex.newfolder")) Inv.addItem(NewFolder);
					
					ItemStack DownloadFile = new ItemStack(154);
					ItemMeta DownloadFile_meta =  DownloadFile.getItemMeta();
						DownloadFile_meta.setDisplayName(ChatColor.GREEN + y.getString("interface.toolbar.upload"));
						ArrayList<String> DownloadFilelore = new ArrayList<String>();
								DownloadFilelore.add("§r");
								DownloadFilelore.add("§7" + y.getString("interface.path") + " §e" + directory.getAbsolutePath().replace("plugins" + File.separator + "..", "") + File.separator);
								DownloadFile_meta.setLore(DownloadFilelore);
						DownloadFile.setItemMeta(DownloadFile_meta);
						
					if(player.hasPermission("telrobex.upload")) Inv.addItem(DownloadFile);
				
					int directories = 0;
					int files = 0;
					int file_id = 0;
					int directories_id = 0;
					for (File f : directory.listFiles()){
							if (f.isDirectory()){
								if(isSearch){
									if(f.getName().toLowerCase().contains(searchTags.toLowerCase())) directories++;
								}
								else{
									directories++;
								}
							}
							else {
								files++;
							}
					}
					
					ItemStack Rl =  new ItemStack(381);
					ItemMeta Rl_meta = Rl.getItemMeta();
						Rl_meta.setDisplayName(ChatColor.GREEN + y.getString("interface.toolbar.refresh"));
						ArrayList<String> Rllore = new ArrayList<String>();
							Rllore.add("§r");
							Rllore.add("§7" + y.getString("interface.path") + " §e" + directory.getAbsolutePath().replace("plugins" + File.separator + "..", "") + File.separator);
							Rl_meta.setLore(Rllore);
						Rl.setItemMeta(Rl_meta);
						
					Inv.addItem(Rl);
					
					ItemStack PasteFile = new ItemStack(Material.BOOK);
					ItemMeta PasteFile_meta = PasteFile.getItemMeta();
						PasteFile_meta.setDisplayName(ChatColor.GREEN + y.getString("interface.toolbar.paste"));
						ArrayList<String> PasteFilelore = new ArrayList<String>();
							PasteFilelore.add("§r");
							PasteFilelore.add("§7" + y.getString("interface.path") + " §e" + directory.getAbsolutePath().replace("plugins" + File.separator + "..", "") + File.separator);
							PasteFile_meta.setLore(PasteFilelore);
						PasteFile.setItemMeta(PasteFile_meta);
						
					if(player.hasPermission("telrobex.paste")) Inv.addItem(PasteFile);
					
					ItemStack SearchFile = new ItemStack(Material.NAME_TAG);
					ItemMeta SearchFile_meta = SearchFile.getItemMeta();
					SearchFile_meta.setDisplayName(ChatColor.GREEN + y.getString("interface.toolbar.search"));
					ArrayList<String> SearchFilelore = new ArrayList<String>();
					SearchFilelore.add("§r");
					SearchFilelore.add("§7" + y.getString("interface.path") + " §e" + directory.getAbsolutePath().replace("plugins" + File.separator + "..", "") + File.separator);
					SearchFile_meta.setLore(SearchFilelore);
					SearchFile.setItemMeta(SearchFile_meta);
					
					Inv.addItem(SearchFile);
					
					ItemStack ap = new ItemStack(Material.DIAMOND);
					ItemMeta ap_meta = ap.getItemMeta();
					ap_meta.setDisplayName("§dApply");
					ap.setItemMeta(ap_meta);
					if(player.hasPermission("telrobex.apply")) Inv.addItem(ap);
					
					if(isSearch){
						ItemStack SearchDone = new ItemStack(Material.EMERALD);
						ItemMeta SearchDone_meta = SearchDone.getItemMeta();
						SearchDone_meta.setDisplayName(ChatColor.GREEN + y.getString("interface.toolbar.search_done"));
						SearchDone.setItemMeta(SearchDone_meta);
						
						Inv.addItem(SearchDone);
					}
					Boolean disabled = false;
					if(files + directories >= Inv.getSize() - 18 && Inv.getSize() < 54) disabled = true;
						
					for (File f : directory.listFiles()){
							if(!disabled){
							String path = f.getAbsolutePath().replace("plugins" + File.separator + ".." + File.separator, "");
							if (f.isDirectory()){
								
								ItemStack It = new ItemStack(Material.CHEST);
								ItemMeta It_meta = It.getItemMeta();
										It_meta.setDisplayName(ChatColor.YELLOW + f.getName());
											ArrayList<String> Itlore = new ArrayList<String>();
												Itlore.add("§r");
												Itlore.add("§7" + y.getString("interface.type") + " §eПапка");
												Itlore.add("§7" + y.getString("interface.path") + " §e" + path);
												Itlore.add("§r");
												Itlore.add("§7" + y.getString("interface.actions"));
												Itlore.add("§fLeft click §7- §f" + y.getString("interface.action.open"));
												if(player.hasPermission("telrobex.rename")) Itlore.add("§fRight click §7- §f" + y.getString("interface.action.rename"));
												if(player.hasPermission("telrobex.remove")) Itlore.add("§fSHIFT + Left click §7- §f" + y.getString("interface.action.remove"));
												It_meta.setLore(Itlore);
											It.setItemMeta(It_meta);
										if(isSearch){
											if(f.getName().toLowerCase().contains(searchTags.toLowerCase())){
												It_meta.setDisplayName(ChatColor.YELLOW + f.getName().toLowerCase().replace(searchTags.toLowerCase(), "§c§l" + searchTags.toLowerCase() + "§e"));
												It.setItemMeta(It_meta);
												directories_id++;
												if(directories_id + 18 < Inv.getSize()) Inv.setItem(directories_id + 18, It);
											}
										}
										else{	
											directories_id++;
											if(directories_id + 18 < Inv.getSize()) Inv.setItem(directories_id + 18, It);
										}
							}
							else {	
								
								ItemStack It = new ItemStack(Material.PAPER);
								boolean yml, properties, jar, png;
									yml = false;
									properties = false;
									jar = false;
									png = false;	
									
								if(path.endsWith(".yml")) yml = true;
								if(path.endsWith(".properties")) properties = true;
								if(path.endsWith(".jar")) jar = true;
								if(path.endsWith(".png")) png = true;
								
											ItemMeta It_meta = It.getItemMeta();
											It_meta.setDisplayName(ChatColor.YELLOW + f.getName());
											ArrayList<String> Itlore = new ArrayList<String>();
													Itlore.add("§r");
													if(yml){
														It.setType(Material.MAP);
														Itlore.add("§7" + y.getString("interface.type") + " §eYAML");
													}
													if(properties){
														It.setType(Material.BOOK);
														Itlore.add("§7" + y.getString("interface.type") + " §ePROPERTIES");
													}
													if(jar){
														It.setTypeId(386);
														Itlore.add("§7" + y.getString("interface.type") + " §eJAR");
													}
													if(png){
														It.setType(Material.PAINTING);
														Itlore.add("§7" + y.getString("interface.type") + " §ePNG");
													}
														if(!yml && !properties && !jar && !png){ 
														Itlore.add("§7" + y.getString("interface.type") + " §eФайл");
														}
													Itlore.add("§7" + y.getString("interface.path") + " §e" + path);
													Itlore.add("§7" + y.getString("interface.size") + " §e" + f.length() + " " + y.getString("interface.byte"));
													Itlore.add("§r");
													Itlore.add("§7" + y.getString("interface.actions"));
												 if(yml || properties || png) Itlore.add("§fLeft click §7- §f" + y.getString("interface.action.open"));
												 if(player.hasPermission("telrobex.rename")) Itlore.add("§fRight click §7- §f" + y.getString("interface.action.rename"));
												 if(player.hasPermission("telrobex.copy")) Itlore.add("§fMiddle click §7- §f" + y.getString("interface.action.copy"));
												 if(player.hasPermission("telrobex.remove")) Itlore.add("§fSHIFT + Left click §7- §f" + y.getString("interface.action.remove"));
												 It_meta.setLore(Itlore); 
										It.setItemMeta(It_meta);
										if(isSearch){
											if(f.getName().toLowerCase().contains(searchTags.toLowerCase())){
												It_meta.setDisplayName(ChatColor.YELLOW + f.getName().toLowerCase().replace(searchTags.toLowerCase(), "§c§l" + searchTags.toLowerCase() + "§e"));
												It.setItemMeta(It_meta);
												file_id++;
												if(directories + file_id + 18 < Inv.getSize()) Inv.setItem(directories + file_id + 18, It);
											}
										}
										else{	
											file_id++;
											if(directories + file_id + 18 < Inv.getSize()) Inv.setItem(directories + file_id + 18, It);
										}
							}
							}
							}
					player.openInventory(Inv);
					
					// Too many entries for this size: reopen with one more row, up to the largest chest of 54 slots
					if(files + directories >= Inv.getSize() - 18 && Inv.getSize() < 54){
						open(player, directory, size + 9, isSearch, searchTags);
					}
					
				} 
				else {
					player.sendMessage("§c" + y.getString("interface.chat.is_not_a_dir"));
				}
			} 
			else {
				player.sendMessage("§c" + y.getString("interface.chat.dir_not_exists"));
			}
 }
		catch (NullPointerException e){
			e.setStackTrace(new StackTraceElement[0]);
			e.printStackTrace();
			player.sendMessage("§c" + y.getString("interface.chat.forbitten"));
		}
	}
	
	public void regMainEvents() {
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	public void addActions() {
		
	}

	
	public void onEnable(){
		regMainEvents();
		addActions();
		createLanguageConfiguration(langF, langConfig);
	}
    @Override
	public boolean onCommand(CommandSender sender,
                             Command command, String label, String[] args) {
        Player player = sender instanceof Player ? (Player) sender : null;
        if ((command.getName().equalsIgnoreCase("mz") || command.getName().equalsIgnoreCase("ftp") || command.getName().equalsIgnoreCase("telrobex"))
        		&& (sender instanceof Player)) {
        	if(player.hasPermission("telrobex.client")){
        		if (args.length == 0) open(player, new File("plugins/"), 27, false, null);
        		if (args.length == 1) if(args[0].equalsIgnoreCase("-reload")){
        			if(player.hasPermission("telrobex.reload")){
        				langConfig = YamlConfiguration.loadConfiguration(langF);
        				y = langConfig;
        				player.sendMessage(ChatColor.GREEN + y.getString("interface.chat.reloaded"));
        			}else{
        				player.sendMessage("§cminezilla.reload");
        			}
        		}
        		if (args.length == 1) if(args[0].equalsIgnoreCase("-update")){
        			if(player.hasPermission("telrobex.update")){
        				try {
    							DownloadFile.download(UpdateURL, "plugins/");
    							player.sendMessage(ChatColor.GREEN + y.getString("interface.chat.updated"));
    						} catch (IOException e) {
    							e.printStackTrace();
    						}
        			}else{
        				player.sendMessage("§cminezilla.update");
        			}
        		}
        		if (args.length == 1) if(args[0].equalsIgnoreCase("-home")){
        			open(player, new File(File.separator), 27, false, null);
        		}
        		if (args.length == 2) if(args[0].equalsIgnoreCase("-dir")){
        			open(player, new File(args[1]), 27, false, null);
        		}
        		if (args.length > 3) if(args[2].equalsIgnoreCase("-search")){
        			String search_requrest = args[3];
        			if(args.length == 5) search_requrest = args[3] + args[4];
        			if(args.length == 6) search_requrest = args[3] + args [4] + args[5];
        			if(args.length == 7) search_requrest = args[3] + args [4] + args[5] + args[6];
        			if(args.length == 8) search_requrest = args[3] + args [4] + args[5] + args[6] + args[7];
        			open(player, new File(args[1]), 27, true, search_requrest);
        		}
        	}else{
        		player.sendMessage(y.getString("interface.chat.permission_need"));
        	}
        }
        return super.onCommand(sender, command, label, args);
    }
	
	// The display name marks which chat prompt the player is answering
	@EventHandler
	public void onPlayerChat(PlayerChatEvent event) {
		
		Player player = event.getPlayer();
		if(player.getDisplayName().equalsIgnoreCase("MZ_goto")){
			event.setCancelled(true);
			player.setDisplayName(player.getName());
			open(player, new File(event.getMessage()), 27, false, null);
		}
		if(player.getDisplayName().equalsIgnoreCase("MZ_search")){
			event.setCancelled(true);
			player.setDisplayName(player.getName());
			open(player, new File(getConfig().getString(player.getName() + ".directory")), 27, true, event.getMessage());
		}
		if(player.getDisplayName().equalsIgnoreCase("MZ_rename")){
			event.setCancelled(true);
			player.setDisplayName(player.getName());
			File FileToRename = new File(getConfig().getString(player.getName() + ".file"));
			String[] filename = getConfig().getString(player.getName() + ".file").replace(File.separator, "/").split("/");
			FileToRename.renameTo(new File(getConfig().getString(player.getName() + ".file").replace(filename[filename.length - 1], event.getMessage())));
			open(player, new File(getConfig().getString(player.getName() + ".directory")), 27, false, null);
		}
		if(player.getDisplayName().equalsIgnoreCase("MZ_newfolder")){
			event.setCancelled(true);
			player.setDisplayName(player.getName());
			File foldername = new File(getConfig().getString(player.getName() + ".directory") + File.separator + event.getMessage());
			foldername.mkdir();
			open(player, new File(getConfig().getString(player.getName() + ".directory")), 27, false, null);
		}
		if(player.getDisplayName().equalsIgnoreCase("MZ_download")){
			event.setCancelled(true);
			player.setDisplayName(player.getName());
			String[] URLfilenamePath = event.getMessage().replace(File.separator, "/").split("/");
			String URLfilename = URLfilenamePath[URLfilenamePath.length - 1];
			String destination = getConfig().getString(player.getName() + ".directory") + File.separator + URLfilename;
			try {
				DownloadFile.download(event.getMessage(), destination);
				player.sendMessage(y.getString("interface.chat.file_downloaded_to") + getConfig().getString(player.getName() + ".directory"));
			} catch (IOException e) {
				e.printStackTrace();
			}
			open(player, new File(getConfig().getString(player.getName() + ".directory")), 27, false, null);
		}
	}
	
	@EventHandler
    public void onMapInitialize(MapInitializeEvent event){
        MapView m = event.getMap();
        final String filepath = getConfig().getString("last_png");
        if(filepath == null) return;
        for(MapRenderer mr : m.getRenderers()) m.removeRenderer(mr);
 
        getConfig().set("last_png", null);
        m.addRenderer(new MapRenderer() {
			@Override
			public void render(MapView view, MapCanvas canvas, Player pl) {
				try {
					canvas.drawImage(0, 0, ImageIO.read(new File(filepath)));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
	Player player = (Player) event.getWhoClicked();
	if(!event.getInventory().getTitle().startsWith("TelroBex - ")) return;
	event.setCancelled(true);
	if(event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null || event.getCurrentItem().getItemMeta().getDisplayName() == null) return;
	
	if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + y.getString("interface.toolbar.goto"))){
		event.setCancelled(true);
		player.closeInventory();
		player.setDisplayName("MZ_goto");
		player.sendMessage(ChatColor.YELLOW + y.getString("interface.chat.type_messages.path"));
	}
	if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§r§e§9§r")){
		event.setCancelled(true);
	}
	if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + y.getString("interface.toolbar.newfolder"))){
		event.setCancelled(true);
		player.closeInventory();
		player.setDisplayName("MZ_newfolder");
		player.sendMessage(ChatColor.YELLOW + y.getString("interface.chat.type_messages.newfolder"));
	}
	if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + y.getString("interface.toolbar.upload"))){
		event.setCancelled(true);
		player.closeInventory();
		player.setDisplayName("MZ_download");
		player.sendMessage(ChatColor.YELLOW + y.getString("interface.chat.type_messages.upload"));
	}
	if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + y.getString("interface.toolbar.search"))){
		event.setCancelled(true);
		player.closeInventory();
		player.setDisplayName("MZ_search");
		player.sendMessage(ChatColor.YELLOW + y.getString("interface.chat.type_messages.search_tags"));
	}
	if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + y.getString("interface.toolbar.search_done"))){
		event.setCancelled(true);
		open(player, new File(getConfig().getString(player.getName() + ".directory")), 27, false, null);
	}
	if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + y.getString("interface.toolbar.refresh"))){
		event.setCancelled(true);
		open(player, new File(getConfig().getString(player.getName() + ".directory")), 27, getConfig().getBoolean(player.getName() + ".isSearch"), getConfig().getString(player.getName() + ".searchTags"));
	}
	if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dApply")){
		event.setCancelled(true);
		File directory = new File(getConfig().getString(player.getName() + ".directory"));
		directory.setWritable(false);
	}
	if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + y.getString("interface.toolbar.paste")) && getConfig().getString(player.getName() + "_copied_file_path") != null){
		String[] filenamePath = getConfig().getString(player.getName() + "_copied_file_path").replace(File.separator, "/").split("/");
		String filename = filenamePath[filenamePath.length - 1];
		String destination = getConfig().getString(player.getName() + ".directory") + File.separator + filename;
		try {
			PasteFile.paste(getConfig().getString(player.getName() + "_copied_file_path"), destination);
		} catch (IOException e) {
			e.printStackTrace();
		}
		event.setCancelled(true);
		open(player, new File(getConfig().getString(player.getName() + ".directory")), 27, getConfig().getBoolean(player.getName() + ".isSearch"), getConfig().getString(player.getName() + ".searchTags"));
	}
		if(event.getCurrentItem().getItemMeta().getLore() != null && event.getCurrentItem().getItemMeta().getLore().size() > 2 && event.getCurrentItem().getItemMeta().getLore().get(2).startsWith("§7")){
		if(event.getAction() == InventoryAction.PICKUP_ALL){
				if(event.getCurrentItem().getType() == Material.CHEST) {
					String[] folders = event.getCurrentItem().getItemMeta().getLore().get(2).replace("§7" + y.getString("interface.path") + " §e", "").replace(File.separator, "/").split("/");
					
					// "/.." entry: strip the last two path parts to reach the parent
					if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e/..")){
					     open(player, new File(event.getCurrentItem().getItemMeta().getLore().get(2).replace("§7" + y.getString("interface.path") + " §e", "").replace(folders[folders.length - 2], "").replace(folders[folders.length - 1], "")), 27, false, null);
					}else{
				     open(player, new File(event.getCurrentItem().getItemMeta().getLore().get(2).replace("§7" + y.getString("interface.path") + " §e", "") + File.separator), 27, false, null);
				}
			}
				if(event.getCurrentItem().getType() == Material.BOOK || event.getCurrentItem().getType() == Material.MAP) {
					player.closeInventory();
					String path = event.getCurrentItem().getItemMeta().getLore().get(2).replace("§7" + y.getString("interface.path") + " §e", "");
				    ReadFile.read(path, player);
				}
				if(event.getCurrentItem().getType() == Material.PAINTING){
					player.closeInventory();
					String path = event.getCurrentItem().getItemMeta().getLore().get(2).replace("§7" + y.getString("interface.path") + " §e", "");
					if(player.getInventory().getItemInHand().getType() == Material.AIR) player.getInventory().setItemInHand(new ItemStack(Material.MAP));
					else player.getInventory().addItem(new ItemStack(Material.MAP));
					getConfig().set("last_png", path);
				}
			}
			if(event.getAction() == InventoryAction.PICKUP_HALF) if(player.hasPermission("telrobex.rename")){
				player.closeInventory();
				player.setDisplayName("MZ_rename");
				player.sendMessage(ChatColor.YELLOW + y.getString("interface.chat.type_messages.rename"));
				getConfig().set(player.getName() + ".file", event.getCurrentItem().getItemMeta().getLore().get(2).replace("§7" + y.getString("interface.path") + " §e", ""));
				}
			
				if(event.getCurrentItem().getType() == Material.CHEST){
				}else{
			if(event.getAction() == InventoryAction.CLONE_STACK) if(player.hasPermission("telrobex.copy")){
				player.sendMessage(ChatColor.YELLOW + y.getString("interface.chat.copied"));
				getConfig().set(player.getName() + "_copied_file_path", event.getCurrentItem().getItemMeta().getLore().get(2).replace("§7" + y.getString("interface.path") + " §e", ""));
				}	
			}
			
			if(event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) if(player.hasPermission("telrobex.remove")){
				File FileToRemove = new File(event.getCurrentItem().getItemMeta().getLore().get(2).replace("§7" + y.getString("interface.path") + " §e", ""));
				FileToRemove.delete();
				if(FileToRemove.exists()) player.sendMessage(y.getString("interface.chat.failed_to_remove") + FileToRemove.getPath());
				open(player, new File(getConfig().getString(player.getName() + ".directory")), 18, getConfig().getBoolean(player.getName() + ".isSearch"), getConfig().getString(player.getName() + ".searchTags"));
				}	
	
		}	
	}
}
