/*
 * Plugin entry point that holds one loot manager, menu service and scheduler, and on enable
 * registers the deposit listener, passing it the plugin itself.
 */
package io.github.misavo.trialChamberPro

import io.github.misavo.trialChamberPro.gui.MenuService
import io.github.misavo.trialChamberPro.listeners.LootDepositListener
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin
import kotlin.io.encoding.Base64

class TrialChamberPro : JavaPlugin() {
    val lootManager = LootManager()
    val menuService = MenuService()
    val scheduler = Scheduler(this)

    override fun onEnable() = server.pluginManager.registerEvents(LootDepositListener(this), this)
}

/**
 * Turns the item's serialized bytes into Base64 text, so a stack can be stored as a string.
 */
class LootManager { fun serializeItem(item: ItemStack) = Base64.encode(item.serializeAsBytes()) }

class Scheduler(private val plugin: JavaPlugin) {
    fun runTask(task: Runnable) = plugin.server.scheduler.runTask(plugin, task)
}
