// Stand-in for the maker's core library (me.samuel81.core, not served and not fetched), written from Perks' calls.
package me.samuel81.core.utils;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * A chat line with hover text and a click that suggests a text, built on bungeecord-chat.
 */
public class ChatComponent {
	private final TextComponent component;

	public ChatComponent(String text) {
		component = new TextComponent(TextComponent.fromLegacyText(text));
	}

	public ChatComponent addHoverText(String text) {
		component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(text)));
		return this;
	}

	public ChatComponent addClickInsert(String text) {
		component.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, text));
		return this;
	}

	public void sendComponent(Player player) {
		player.spigot().sendMessage(component);
	}
}
