// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit.attribute;

/**
 * A plain class where Bukkit has an interface; the player overrides setBaseValue to show the change.
 */
public class AttributeInstance {
	private double baseValue;

	public AttributeInstance(double baseValue) {
		this.baseValue = baseValue;
	}

	public void setBaseValue(double value) {
		baseValue = value;
	}
}
