// Stand-in for Mojang's authlib (not the real library).
package com.mojang.authlib;

public class GameProfile {
}
