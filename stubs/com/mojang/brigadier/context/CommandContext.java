// Stand-in for Mojang's Brigadier (not the real library).
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
