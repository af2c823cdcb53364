// Stand-in for Mojang's Brigadier (not the real library).
package com.mojang.brigadier.suggestion;

public interface SuggestionProvider<S> {
}
