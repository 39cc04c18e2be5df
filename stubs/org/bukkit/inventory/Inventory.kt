// Paper API stand-in.
package org.bukkit.inventory

import org.bukkit.Material

data class ItemStack(val type: Material, val amount: Int) {
    fun clone() = copy()

    fun serializeAsBytes() = toString().toByteArray()

    override fun toString() = "$type x$amount"
}

interface InventoryHolder { fun getInventory(): Inventory }

class Inventory(val holder: InventoryHolder?, size: Int) {
    val contents = arrayOfNulls<ItemStack>(size)

    fun setItem(index: Int, item: ItemStack?) { contents[index] = item }

    /**
     * Unlike Paper, stacks never merge with matching ones; each takes the first empty slot.
     */
    fun addItem(vararg items: ItemStack) = HashMap<Int, ItemStack>().also { overflow ->
        items.forEachIndexed { index, item ->
            val slot = contents.indexOf(null)
            if (slot < 0) overflow[index] = item else contents[slot] = item
        }
    }
}
