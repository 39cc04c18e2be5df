// Paper API stand-in.
package org.bukkit.event.inventory

import org.bukkit.entity.HumanEntity
import org.bukkit.inventory.Inventory

/**
 * Paper builds this event from an InventoryView, not an inventory and a player.
 */
class InventoryCloseEvent(val inventory: Inventory, val player: HumanEntity)
