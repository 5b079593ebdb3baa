// Stand-in for the Bukkit server API: the stacks a player carries, in order.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	public void clear() {
		contents.clear();
	}

	public void addItem(ItemStack stack) {
		contents.add(stack);
	}

	public List<ItemStack> getContents() {
		return contents;
	}
}
