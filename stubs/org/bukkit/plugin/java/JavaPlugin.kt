// Paper API stand-in.
package org.bukkit.plugin.java

import org.bukkit.Server

open class JavaPlugin {
    val server = Server()

    open fun onEnable() {}
}
