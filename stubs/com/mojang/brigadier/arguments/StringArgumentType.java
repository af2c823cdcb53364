// Stand-in for Mojang's Brigadier (not the real library).
package com.mojang.brigadier.arguments;

public class StringArgumentType implements ArgumentType<String> {
}
