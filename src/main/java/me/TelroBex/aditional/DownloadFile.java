package me.TelroBex.aditional;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DownloadFile {
	
	// destination: the new file, or a folder where the file keeps the URL's own name
	public static void download(String url, String destination) throws IOException {
		URL link = new URL(url);
		File file = new File(destination);
		if(file.isDirectory()){
			String[] path = link.getPath().split("/");
			file = new File(file, path[path.length - 1]);
		}
		try (InputStream in = link.openStream()) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
