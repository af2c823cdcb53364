// Stand-in for Mojang's Brigadier (not the real library): a kind of command error.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
