/*
 * Provides the 54-slot deposit inventory, whose holder records the chamber, global table, kind and
 * pool, and keeps per-player loot drafts in memory. Drafts are keyed either by player, chamber,
 * kind and pool or by player, table and pool. A getter returns a fresh empty draft on a miss
 * without storing it, so changes persist only after a save call.
 */
package io.github.misavo.trialChamberPro.gui

import io.github.misavo.trialChamberPro.models.Chamber
import io.github.misavo.trialChamberPro.models.LootDraft
import io.github.misavo.trialChamberPro.models.LootKind
import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.inventory.InventoryHolder
import org.bukkit.inventory.ItemStack

class LootDepositHolder(val chamber: Chamber?, val globalTableName: String?, val kind: LootKind, val poolName: String?) :
    InventoryHolder {
    /**
     * The holder passes itself as owner, so code that gets this inventory back can read the target
     * from its holder.
     */
    private val room = Bukkit.createInventory(this, 54)

    override fun getInventory() = room
}

class MenuService {
    /**
     * Keys are lists, which compare element by element: a chamber key has four elements and a
     * global key has three, so the two kinds never collide.
     */
    private val drafts = HashMap<List<Any?>, LootDraft>()

    fun getDraft(player: Player, chamber: Chamber, kind: LootKind, pool: String?) =
        drafts[listOf(player.uniqueId, chamber, kind, pool)] ?: LootDraft()

    fun getGlobalDraft(player: Player, table: String, pool: String?) =
        drafts[listOf(player.uniqueId, table, pool)] ?: LootDraft()

    fun saveDraft(player: Player, chamber: Chamber, kind: LootKind, pool: String?, draft: LootDraft) {
        drafts[listOf(player.uniqueId, chamber, kind, pool)] = draft
    }

    fun saveGlobalDraft(player: Player, table: String, pool: String?, draft: LootDraft) {
        drafts[listOf(player.uniqueId, table, pool)] = draft
    }

    fun openLootEditor(player: Player, chamber: Chamber, kind: LootKind, pool: String?) =
        player.openInventory(editor(getDraft(player, chamber, kind, pool)))

    fun openGlobalLootEditor(player: Player, table: String, pool: String?) =
        player.openInventory(editor(getGlobalDraft(player, table, pool)))

    private fun editor(draft: LootDraft) =
        Bukkit.createInventory(null, 54).apply { draft.weighted.forEach { addItem(ItemStack(it.material, it.maxAmount)) } }
}
