package io.github.misavo.trialChamberPro.listeners

import io.github.misavo.trialChamberPro.TrialChamberPro
import io.github.misavo.trialChamberPro.gui.LootDepositHolder
import io.github.misavo.trialChamberPro.models.LootItem
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.inventory.InventoryCloseEvent

/**
 * Completes the *bulk deposit* flow for [LootDepositHolder].
 *
 * When an admin empties items into the deposit inventory and closes it
 * ([InventoryCloseEvent]), every non-air item is:
 *  1. appended to the owning loot-editor draft so it becomes a loot
 *     entry, and
 *  2. handed back to the player's normal inventory (drop overflow) so
 *     nothing they deposited is lost.
 * Afterwards the loot editor the deposit room was opened from is
 * re-opened with the updated draft. The deposit room is ephemeral — its
 * contents are never persisted.
 */
class LootDepositListener(private val plugin: TrialChamberPro) : Listener {

    @EventHandler
    fun onClose(event: InventoryCloseEvent) {
        // Any other inventory is left alone.
        val holder = event.inventory.holder as? LootDepositHolder ?: return
        // Only players get items back and an editor reopened.
        val player = event.player as? Player ?: return
        val menu = plugin.menuService
        val chamber = holder.chamber
        val globalTable = holder.globalTableName

        // Resolve the draft a bulk-deposited item will feed.
        val draft = when {
            // A chamber takes precedence when both a chamber and a global table are set.
            chamber != null -> menu.getDraft(player, chamber, holder.kind, holder.poolName)
            globalTable != null -> menu.getGlobalDraft(player, globalTable, holder.poolName)
            else -> null
        }

        // Counts only entries added to a draft. With no draft, items are still returned but
        // nothing is counted or saved.
        var added = 0
        event.inventory.contents.forEachIndexed { idx, stack ->
            if (stack == null || stack.type.isAir) return@forEachIndexed
            // Append to the draft as a new weighted loot entry; admins can
            // tune it from the per-item editor afterwards.
            draft?.let {
                // A stack of 16 gives an entry of 1 to 16 with weight 1.0.
                it.weighted.add(
                    LootItem(
                        material = stack.type,
                        minAmount = 1,
                        maxAmount = stack.amount.coerceAtLeast(1),
                        weight = 1.0,
                        serializedItem = plugin.lootManager.serializeItem(stack),
                        fromWorldEdit = true,
                    )
                )
                added++
            }
            // Hand every deposited item back; dropped overflow falls to
            // the player's feet rather than vanishing.
            val overflow = player.inventory.addItem(stack.clone())
            overflow.values.forEach { player.world.dropItemNaturally(player.location, it) }
            // Clearing the slot leaves the copy just given to the player as the only one, so
            // closing never duplicates items.
            event.inventory.setItem(idx, null)
        }

        if (added > 0 && draft != null) {
            draft.dirty = true
            // A non-null draft with no chamber can only come from the global branch, so
            // globalTable is set here.
            if (chamber != null) menu.saveDraft(player, chamber, holder.kind, holder.poolName, draft)
            else menu.saveGlobalDraft(player, globalTable!!, holder.poolName, draft)
            player.sendRichMessage(
                "<green>Added <yellow>$added</yellow> item(s) to the loot draft — " +
                    "remember to <yellow>Save</yellow>."
            )
        }

        // Re-open the originating loot editor with the updated draft via
        // the scheduler rather than inside the close event itself.
        plugin.scheduler.runTask(Runnable {
            // With neither a chamber nor a global table, no editor is reopened.
            if (chamber != null) menu.openLootEditor(player, chamber, holder.kind, holder.poolName)
            else globalTable?.let { menu.openGlobalLootEditor(player, it, holder.poolName) }
        })
    }
}
