// Paper API stand-in.
package org.bukkit

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryHolder
import org.bukkit.inventory.ItemStack

object Bukkit { fun createInventory(owner: InventoryHolder?, size: Int) = Inventory(owner, size) }

enum class Material { AIR, STONE, DIAMOND, APPLE; val isAir get() = this == AIR }

class Location

/**
 * Unlike Paper, which spawns an item entity and returns it, this stub only prints the stack.
 */
class World { fun dropItemNaturally(location: Location, item: ItemStack) = println("dropped $item") }

class Server {
    private val listeners = mutableListOf<Listener>()
    private val tasks = ArrayDeque<Runnable>()
    val pluginManager get() = this
    val scheduler get() = this

    fun registerEvents(listener: Listener, plugin: Any) { listeners += listener }

    fun runTask(plugin: Any, task: Runnable) { tasks += task }

    fun callEvent(event: Any) = listeners.forEach { listener ->
        listener.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) }
            .filter { it.parameterTypes[0].isInstance(event) }.forEach { it.invoke(listener, event) }
    }

    fun tick() = repeat(tasks.size) { tasks.removeFirst().run() }
}
