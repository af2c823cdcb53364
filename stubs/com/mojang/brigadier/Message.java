// Stand-in for Mojang's Brigadier (not the real library): a text shown to the command user.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
