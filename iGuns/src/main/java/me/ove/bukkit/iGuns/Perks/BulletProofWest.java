/*
 * Declares an empty perk class with no fields or behaviour.
 */
package me.ove.bukkit.iGuns.Perks;

public class BulletProofWest {
	
}
