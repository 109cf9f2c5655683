// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Gives the live meta, not a copy as the real server does, so edits apply without setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "")
				+ (meta.getLore() == null ? "" : " lore " + meta.getLore());
	}
}
