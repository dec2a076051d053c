package me.TelroBex.aditional;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class PasteFile {
	
	public static void paste(String source, String destination) throws IOException {
		Files.copy(new File(source).toPath(), new File(destination).toPath());
	}
}
