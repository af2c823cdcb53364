// Stand-in for Mojang's Brigadier (not the real library).
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
}
