package me.samuel81.perks.utility;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UUIDFetcher {

	/** The system property that holds the profile service's URL. */
	public static final String URL_PROPERTY = "perks.profile.url";

	private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*\"(\\p{XDigit}{8})(\\p{XDigit}{4})(\\p{XDigit}{4})(\\p{XDigit}{4})(\\p{XDigit}{12})\"");

	/**
	 * Asks the profile service at the URL of the perks.profile.url property, Mojang's by default,
	 * for the name. Returns null when the service doesn't know the name or can't be reached.
	 */
	public static UUID getUUID(String name) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(System.getProperty(URL_PROPERTY, "https://api.mojang.com/users/profiles/minecraft/") + name).openConnection();
			if(con.getResponseCode() != 200) return null;
			try(Scanner s = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A")) {
				Matcher m = ID.matcher(s.hasNext() ? s.next() : "");
				return m.find() ? UUID.fromString(m.group(1) + "-" + m.group(2) + "-" + m.group(3) + "-" + m.group(4) + "-" + m.group(5)) : null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
