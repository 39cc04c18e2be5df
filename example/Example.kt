/*
 * Runs the plugin without a server: enabling registers the deposit listener, then each of three
 * holder setups gets two stacks deposited, a close event for the admin and one scheduler tick.
 */
import io.github.misavo.trialChamberPro.TrialChamberPro
import io.github.misavo.trialChamberPro.gui.LootDepositHolder
import io.github.misavo.trialChamberPro.models.Chamber
import io.github.misavo.trialChamberPro.models.LootKind
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.event.inventory.InventoryCloseEvent
import org.bukkit.inventory.ItemStack

fun main() {
    val server = TrialChamberPro().apply { onEnable() }.server
    val admin = Player()
    // Fills 35 of the admin's 36 inventory slots, leaving exactly one free.
    repeat(35) { admin.inventory.addItem(ItemStack(Material.STONE, 64)) }
    for ((chamber, table) in listOf(Chamber("vault") to "weapons", null to "weapons", null to null)) {
        val room = LootDepositHolder(chamber, table, LootKind.NORMAL, "rare").getInventory()
        room.addItem(ItemStack(Material.DIAMOND, 16), ItemStack(Material.APPLE, 3))
        server.callEvent(InventoryCloseEvent(room, admin))
        server.tick()
    }
}
