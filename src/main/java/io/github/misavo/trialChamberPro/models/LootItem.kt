/*
 * Loot data types: weighted item entries, a chamber equal by name, loot kinds, and a mutable draft
 * with a dirty flag.
 */
package io.github.misavo.trialChamberPro.models

import org.bukkit.Material

data class LootItem(
    val material: Material, val minAmount: Int, val maxAmount: Int,
    val weight: Double, val serializedItem: String?, val fromWorldEdit: Boolean,
)

data class Chamber(val name: String)

enum class LootKind { NORMAL, OMINOUS }

class LootDraft {
    val weighted = mutableListOf<LootItem>()
    var dirty = false
}
