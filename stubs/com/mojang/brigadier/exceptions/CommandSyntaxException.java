// Stand-in for Mojang's Brigadier (not the real library).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
}
