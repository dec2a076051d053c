package me.TelroBex.aditional;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.entity.Player;

public class ReadFile {
	
	public static void read(String path, Player player) {
		try {
			for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) player.sendMessage(line);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
