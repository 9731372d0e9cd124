/*
 * Enums for the configuration files and the perk kinds. Config constants route back through
 * ConfigHandler by their code string, and Perks resolves names case-insensitively.
 */
package me.samuel81.perks;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public class EnumHandler {
	public static enum Config {
		BASIC_ABILITIES("BasicAbilities");
		private String code;
		private Config(String code) {
			this.code = code;
		}
		public String getCode() {
			return code;
		}
		public FileConfiguration getConfig() {
			return ConfigHandler.getConfig(code);
		}
		public File getFile() {
			return ConfigHandler.getFile(code);
		}
		public void save() {
			// Saves and immediately reloads through ConfigHandler; ConfigHandler.Load must have
			// run first, or both arguments are null.
			ConfigHandler.saveConfig(getConfig(), getFile());
		}
		
	}
    public enum Perks {
        STRENGTH,
        ENDURANCE,
        DEXTERITY,
        AGILITY,
        SKILL_POINT;

        /**
         * Case-insensitive, so "skill_point" gives SKILL_POINT; unknown names return null.
         */
        public static Perks getPerks(String str) {
            for (Perks st : values()) {
                if (st.toString().equalsIgnoreCase(str)) {
                    return st;
                }
            }
            return null;
        }
    }
}
