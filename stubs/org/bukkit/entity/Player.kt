// Paper API stand-in.
package org.bukkit.entity

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.inventory.Inventory
import java.util.UUID

open class HumanEntity {
    val uniqueId = UUID.randomUUID()
    val inventory = Inventory(null, 36)
}

class Player : HumanEntity() {
    val world = World()
    val location = Location()

    fun sendRichMessage(message: String) = println(message)

    /**
     * Prints contents; Paper opens a view instead.
     */
    fun openInventory(inventory: Inventory) = println(inventory.contents.filterNotNull())
}
