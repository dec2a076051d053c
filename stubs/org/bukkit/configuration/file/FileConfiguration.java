// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
	
	protected final Map<String, Object> data = new LinkedHashMap<String, Object>();
	
	// The section that holds the last key of a dotted path
	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> section = data;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				if (!create) return null;
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		return section;
	}
	
	private Object get(String path) {
		Map<String, Object> section = section(path, false);
		return section == null ? null : section.get(path.substring(path.lastIndexOf('.') + 1));
	}
	
	public void set(String path, Object value) {
		Map<String, Object> section = section(path, value != null);
		if (section == null) return;
		String key = path.substring(path.lastIndexOf('.') + 1);
		if (value == null) section.remove(key);
		else section.put(key, value);
	}
	
	public boolean contains(String path) {
		return get(path) != null;
	}
	
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
