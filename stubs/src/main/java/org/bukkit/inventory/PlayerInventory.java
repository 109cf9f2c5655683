// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;

/** 36 slots; a stack may hold any amount. An item joins a stack of its type and name, else the first empty slot. */
public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private int held;

	public ItemStack[] getContents() {
		return slots;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			ItemStack same = null;
			int free = -1;
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] == null) {
					free = free < 0 ? i : free;
				} else if (same == null && slots[i].getType() == item.getType()
						&& Objects.equals(slots[i].getItemMeta().getDisplayName(), item.getItemMeta().getDisplayName())) {
					same = slots[i];
				}
			}
			if (same != null) {
				same.setAmount(same.getAmount() + item.getAmount());
			} else if (free >= 0) {
				slots[free] = item;
			}
		}
	}

	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] != null && slots[i].getType() == item.getType()) {
					int take = Math.min(left, slots[i].getAmount());
					left -= take;
					slots[i].setAmount(slots[i].getAmount() - take);
					if (slots[i].getAmount() == 0) {
						slots[i] = null;
					}
				}
			}
		}
	}

	public boolean contains(Material type) {
		for (ItemStack s : slots) {
			if (s != null && s.getType() == type) {
				return true;
			}
		}
		return false;
	}

	public ItemStack getItemInHand() {
		return slots[held] == null ? new ItemStack(Material.AIR) : slots[held];
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}
}
