// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain class where Bukkit has an interface. Paths are dotted as Bukkit reads them, and an empty
 * last part ("Perks.") names the section itself.
 */
public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<>();

	public Object get(String path) {
		int dot = path.indexOf('.');
		if(dot < 0) return path.isEmpty() ? this : map.get(path);
		Object child = map.get(path.substring(0, dot));
		return child instanceof ConfigurationSection ? ((ConfigurationSection) child).get(path.substring(dot + 1)) : null;
	}

	/**
	 * Null removes the key. A map is kept as it is, as in Bukkit, until the file is loaded again.
	 */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if(dot >= 0) {
			String key = path.substring(0, dot);
			if(!(map.get(key) instanceof ConfigurationSection)) map.put(key, new ConfigurationSection());
			((ConfigurationSection) map.get(key)).set(path.substring(dot + 1), value);
		} else if(value == null) {
			map.remove(path);
		} else {
			map.put(path, value);
		}
	}

	/**
	 * Nested maps become sections, as when Bukkit loads a file.
	 */
	protected void setAll(Map<?, ?> values) {
		for(Map.Entry<?, ?> e : values.entrySet()) {
			Object value = e.getValue();
			if(value instanceof Map) {
				ConfigurationSection section = new ConfigurationSection();
				section.setAll((Map<?, ?>) value);
				value = section;
			}
			map.put(String.valueOf(e.getKey()), value);
		}
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public double getDouble(String path) {
		return getDouble(path, 0);
	}

	public double getDouble(String path, double def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : def;
	}

	/**
	 * With deep, the keys of inner sections come too, as dotted paths.
	 */
	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> values = new LinkedHashMap<>();
		for(Map.Entry<String, Object> e : map.entrySet()) {
			values.put(e.getKey(), e.getValue());
			if(deep && e.getValue() instanceof ConfigurationSection) {
				for(Map.Entry<String, Object> inner : ((ConfigurationSection) e.getValue()).getValues(true).entrySet()) {
					values.put(e.getKey() + "." + inner.getKey(), inner.getValue());
				}
			}
		}
		return values;
	}

	/**
	 * Plain nested maps, as the YAML file holds them.
	 */
	protected Map<String, Object> toMap() {
		Map<String, Object> out = new LinkedHashMap<>();
		for(Map.Entry<String, Object> e : map.entrySet()) {
			Object value = e.getValue();
			out.put(e.getKey(), value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value);
		}
		return out;
	}
}
