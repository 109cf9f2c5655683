/*
 * Declares an empty Airstrike class in the Explosives package, with no fields or methods.
 */
package me.ove.bukkit.iGuns.Explosives;

public class Airstrike {
	
}
