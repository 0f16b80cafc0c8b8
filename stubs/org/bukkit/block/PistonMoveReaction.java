// Stand-in for Bukkit's PistonMoveReaction.
package org.bukkit.block;

public enum PistonMoveReaction { MOVE, BREAK, BLOCK }
